/*
 * Static setter that writes a LoginPresenter directly into a NameMailComponentFragment's presenter
 * field, which must be visible from this package.
 */
package dk.torberel.app.presentation.ui.start.components.signup;

import dk.torberel.app.presentation.ui.login.components.LoginPresenter;

public final class SignupDetailsBinder {
    public static void setLoginDelegate(NameMailComponentFragment instance, LoginPresenter signupDelegate) {
        instance.presenter = signupDelegate;
    }
}
