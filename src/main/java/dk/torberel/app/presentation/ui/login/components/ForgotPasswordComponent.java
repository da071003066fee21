/*
 * Component contract that fills the fields of a ForgotPasswordFragment.
 */
package dk.torberel.app.presentation.ui.login.components;

public interface ForgotPasswordComponent
{
    void injectForgotPassword(ForgotPasswordFragment component);
}
