package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions;

import config.AppConfig;

public final class NgdpOptionsActivityFieldInjector {
  /**
   * This sets appConfig only; presenter is set by a separate call.
   */
  public static void injectFirstDependency(NgdpOptionsActivity instance, AppConfig param) {
    instance.appConfig = param;
  }

  public static void injectSecondDependency(NgdpOptionsActivity instance,
      NgdpOptionsPresenter param) {
    instance.presenter = param;
  }
}
