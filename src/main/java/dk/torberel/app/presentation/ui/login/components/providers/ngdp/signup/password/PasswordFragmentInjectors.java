/*
 * Static setters that write the injected AppConfig, CipherHelper and presenter straight into
 * NgdpSignupPasswordFragment fields, which must therefore be visible from this package. Each
 * method only assigns its argument and checks nothing.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password;

import config.AppConfig;

import dk.torberel.app.domain.managers.CipherHelper;

public final class PasswordFragmentInjectors {
  /**
   * The AppConfig lands in the field named appConfig.
   */
  public static void injectAppConfig(NgdpSignupPasswordFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectCryptographyManager(NgdpSignupPasswordFragment instance,
      CipherHelper cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }

  public static void injectPresenter(NgdpSignupPasswordFragment instance,
      NgdpSignupPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
