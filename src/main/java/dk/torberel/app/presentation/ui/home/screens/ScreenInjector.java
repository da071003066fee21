package dk.torberel.app.presentation.ui.home.screens;

import config.AppConfig;

import dk.torberel.app.domain.managers.DigstAccessTokenManager;
import dk.torberel.app.domain.managers.Formatter;
import dk.torberel.app.injection.WalletClient;
import dk.torberel.core.passport.PassportCredentialStore;

/**
 * Static setters that assign HomeFragment fields directly. Setter and parameter names do not match
 * the fields they fill, so go by the assignment. Each overwrites the field and stores null as
 * given.
 */
public final class ScreenInjector {
  public static void injectNavigator(HomeFragment instance, AppConfig navigator) {
    instance.appConfig = navigator;
  }

  /**
   * Despite the name, this fills digstAccessTokenManager.
   */
  public static void injectRouter(HomeFragment instance, DigstAccessTokenManager router) {
    instance.digstAccessTokenManager = router;
  }

  public static void injectManager(HomeFragment instance, Formatter manager) {
    instance.torberelFormatter = manager;
  }

  public static void injectPassport(HomeFragment instance, PassportCredentialStore passport) {
    instance.passportPersistenceClient = passport;
  }

  /**
   * Despite the name, this fills presenter with the HomePresenter2.
   */
  public static void injectLocator(HomeFragment instance, HomePresenter2 locator) {
    instance.presenter = locator;
  }

  public static void injectProvider(HomeFragment instance, WalletClient provider) {
    instance.walletClient = provider;
  }
}
