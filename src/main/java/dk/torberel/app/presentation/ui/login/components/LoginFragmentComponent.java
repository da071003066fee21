/*
 * Component contract that fills the fields of a LoginFragment.
 */
package dk.torberel.app.presentation.ui.login.components;

public interface LoginFragmentComponent
{
    void injectLoginFragment(LoginFragment component);
}
