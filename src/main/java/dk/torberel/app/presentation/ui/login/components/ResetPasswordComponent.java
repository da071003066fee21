/*
 * Component contract that fills the fields of a ResetMobileAccessPasswordFragment.
 */
package dk.torberel.app.presentation.ui.login.components;

public interface ResetPasswordComponent
{
    void injectResetPassword(ResetMobileAccessPasswordFragment component);
}
