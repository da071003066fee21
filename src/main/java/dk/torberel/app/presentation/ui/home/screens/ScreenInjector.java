/*
 * Static setters that the injection code calls to place each dependency into its matching
 * HomeFragment field. Every setter writes straight into a field, so those fields must be reachable
 * from this package. No setter depends on another, so call order does not matter. Each setter
 * overwrites the field and stores null without a check.
 */
package dk.torberel.app.presentation.ui.home.screens;

import config.AppConfig;

import dk.torberel.app.domain.managers.DigstAccessTokenManager;
import dk.torberel.app.domain.managers.Formatter;
import dk.torberel.app.injection.WalletClient;
import dk.torberel.core.passport.PassportCredentialStore;

public final class ScreenInjector {
  public static void injectAppConfig(HomeFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectDigstAccessTokenManager(HomeFragment instance, DigstAccessTokenManager digstAccessTokenManager) {
    instance.digstAccessTokenManager = digstAccessTokenManager;
  }

  public static void injectTorberelFormatter(HomeFragment instance, Formatter torberelFormatter) {
    instance.torberelFormatter = torberelFormatter;
  }

  public static void injectPassportPersistenceClient(HomeFragment instance, PassportCredentialStore passportPersistenceClient) {
    instance.passportPersistenceClient = passportPersistenceClient;
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectWalletClient(HomeFragment instance, WalletClient walletClient) {
    instance.walletClient = walletClient;
  }
}
