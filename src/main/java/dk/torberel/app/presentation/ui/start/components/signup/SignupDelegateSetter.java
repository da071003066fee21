/*
 * Static setter that writes a LoginPresenter straight into a PasswordComponentFragment's presenter
 * field, which must be visible from this package.
 */
package dk.torberel.app.presentation.ui.start.components.signup;

import dk.torberel.app.presentation.ui.login.components.LoginPresenter;

public final class SignupDelegateSetter {
    public static void setLoginDelegate(PasswordComponentFragment instance, LoginPresenter signupDelegate) {
        instance.presenter = signupDelegate;
    }
}
