package dk.torberel.app.presentation.ui.login.screens.ngdp;

import config.AppConfig;

public final class NgdpLoginFieldInjector {
  /**
   * Writes the field directly, so preferences must stay visible to this package.
   */
  public static void injectPreferences(NgdpLoginActivity screen, AppConfig preferences) {
    screen.ngdpManager = preferences;
  }
}
