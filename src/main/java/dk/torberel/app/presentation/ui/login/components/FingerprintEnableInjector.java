package dk.torberel.app.presentation.ui.login.components;

import dk.torberel.app.domain.managers.CipherHelper;

/**
 * The setter names differ from the fields they fill. injectManager sets cryptographyManager;
 * injectProvider sets presenter.
 */
public final class FingerprintEnableInjector {
  public static void injectManager(FingerprintEnableFragment instance, CipherHelper manager) {
    instance.cryptographyManager = manager;
  }

  public static void injectProvider(FingerprintEnableFragment instance, LoginComponentViewContract provider) {
    instance.presenter = provider;
  }
}
