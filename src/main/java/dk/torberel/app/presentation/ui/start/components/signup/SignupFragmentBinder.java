/*
 * Static setters that write dependencies directly into SignupComponentFragment fields: an
 * AppConfig into navigator and a LoginPresenter into presenter. Both fields must be visible from
 * this package, and each setter overwrites whatever the field held.
 */
package dk.torberel.app.presentation.ui.start.components.signup;

import config.AppConfig;

import dk.torberel.app.presentation.ui.login.components.LoginPresenter;

public final class SignupFragmentBinder {
    public static void setSignupDelegate(SignupComponentFragment instance, AppConfig delegate) {
        instance.navigator = delegate;
    }

    public static void setLoginDelegate(SignupComponentFragment instance, LoginPresenter loginDelegate) {
        instance.presenter = loginDelegate;
    }
}
