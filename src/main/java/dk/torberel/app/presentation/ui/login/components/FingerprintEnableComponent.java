/*
 * Component contract that fills the fields of a FingerprintEnableFragment.
 */
package dk.torberel.app.presentation.ui.login.components;

public interface FingerprintEnableComponent
{
    void injectFingerprintEnable(FingerprintEnableFragment component);
}
