package dk.torberel.app.presentation.ui.start.components.signup;

import b8.a_2;

import dk.torberel.app.presentation.ui.login.components.LoginPresenter;

/**
 * Each setter assigns one field directly. A later call replaces the earlier value, and null is
 * stored as given.
 */
public final class SignupFragmentBinder {
    public static void setSignupDelegate(SignupComponentFragment instance, a_2 delegate) {
        instance.navigator = delegate;
    }

    public static void setLoginDelegate(SignupComponentFragment instance, LoginPresenter loginDelegate) {
        instance.presenter = loginDelegate;
    }
}
