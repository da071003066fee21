package dk.torberel.app.presentation.ui.login.screens.ngdp;

import config.AppConfig;

public final class NgdpLoginFieldInjector {
  /**
   * Writes the field directly, so appConfig must stay visible to this package.
   */
  public static void injectAppConfig(NgdpLoginActivity screen, AppConfig appConfig) {
    screen.appConfig = appConfig;
  }
}
