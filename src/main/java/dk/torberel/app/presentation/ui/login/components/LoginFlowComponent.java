/*
 * Component contract that fills the fields of a LoginFlowFragment.
 */
package dk.torberel.app.presentation.ui.login.components;

public interface LoginFlowComponent
{
    void injectLoginFlow(LoginFlowFragment component);
}
