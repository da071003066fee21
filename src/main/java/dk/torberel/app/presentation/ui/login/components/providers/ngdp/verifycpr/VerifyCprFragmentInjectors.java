/*
 * Static setters that assign the injected AppConfig and VerifyCprPresenter to VerifyCprFragment's
 * fields without checks.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr;

import config.AppConfig;

public final class VerifyCprFragmentInjectors {
  public static void injectAppConfig(VerifyCprFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(VerifyCprFragment instance, VerifyCprPresenter presenter) {
    instance.presenter = presenter;
  }
}
