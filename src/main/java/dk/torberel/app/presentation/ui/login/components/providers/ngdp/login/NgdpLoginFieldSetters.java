/*
 * Static setters used for member injection that copy the app config and presenter straight into an
 * NgdpLoginFragment's fields.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.login;

import config.AppConfig;

public final class NgdpLoginFieldSetters {
  public static void injectAppConfig(NgdpLoginFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
  
  public static void injectPresenter(NgdpLoginFragment instance, NgdpComponentPresenter presenter) {
    instance.presenter = presenter;
  }
}
