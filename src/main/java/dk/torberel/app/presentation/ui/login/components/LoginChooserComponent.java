/*
 * Component contract that fills the fields of a LoginChooserFragment.
 */
package dk.torberel.app.presentation.ui.login.components;

public interface LoginChooserComponent
{
    void injectLoginChooser(LoginChooserFragment  component);
}
