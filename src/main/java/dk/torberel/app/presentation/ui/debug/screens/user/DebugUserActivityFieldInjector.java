package dk.torberel.app.presentation.ui.debug.screens.user;

import config.AppConfig;

public final class DebugUserActivityFieldInjector {
  /**
   * This sets appConfig only; presenter is set by a separate call.
   */
  public static void injectFirstDependency(DebugUserActivity instance, AppConfig param) {
    instance.appConfig = param;
  }

  public static void injectSecondDependency(DebugUserActivity instance, UserPresenter param) {
    instance.presenter = param;
  }
}
