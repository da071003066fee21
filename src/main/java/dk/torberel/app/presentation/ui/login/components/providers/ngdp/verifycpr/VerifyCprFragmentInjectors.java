package dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr;

import config.AppConfig;

/**
 * Writes directly into fragment fields, which must stay visible within this package.
 */
public final class VerifyCprFragmentInjectors {
  public static void injectModel(VerifyCprFragment instance, AppConfig model) {
    instance.appConfig = model;
  }

  public static void injectHelper(VerifyCprFragment instance, VerifyCprPresenter helper) {
    instance.presenter = helper;
  }
}
