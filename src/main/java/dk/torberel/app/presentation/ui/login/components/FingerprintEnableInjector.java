package dk.torberel.app.presentation.ui.login.components;

import dk.torberel.app.domain.managers.CipherHelper;

/**
 * Each setter is named after the field it fills: injectCryptographyManager sets cryptographyManager;
 * injectPresenter sets presenter.
 */
public final class FingerprintEnableInjector {
  public static void injectCryptographyManager(FingerprintEnableFragment instance, CipherHelper cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }

  public static void injectPresenter(FingerprintEnableFragment instance, LoginComponentViewContract presenter) {
    instance.presenter = presenter;
  }
}
