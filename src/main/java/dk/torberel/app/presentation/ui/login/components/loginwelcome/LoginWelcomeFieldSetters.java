/*
 * Static setters used for member injection that assign the app config and presenter straight into
 * a NewUserFragment's fields, with no null check.
 */
package dk.torberel.app.presentation.ui.login.components.loginwelcome;

import config.AppConfig;

public final class LoginWelcomeFieldSetters {
  public static void injectAppConfig(NewUserFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
  
  public static void injectPresenter(NewUserFragment instance, NewUserPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
