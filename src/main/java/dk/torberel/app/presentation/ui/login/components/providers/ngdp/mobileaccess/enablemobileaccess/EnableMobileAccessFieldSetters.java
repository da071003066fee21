/*
 * Static setters used for member injection that assign the app config, cipher helper and presenter
 * straight into an EnableMobileAccessFragment's fields.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess;

import config.AppConfig;
import dk.torberel.app.domain.managers.CipherHelper;

public final class EnableMobileAccessFieldSetters {
  /**
   * There is no null check here; a second call replaces the value set by the first.
   */
  public static void injectAppConfig(EnableMobileAccessFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
  
  public static void injectCryptographyManager(EnableMobileAccessFragment instance, CipherHelper cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }
  
  public static void injectPresenter(EnableMobileAccessFragment instance, NgdpEnableMobileAccessPresenter presenter) {
    instance.presenter = presenter;
  }
}
