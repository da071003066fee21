package dk.torberel.app.presentation.ui.login.components;

import dk.torberel.app.domain.managers.AppStateManager;
import dk.torberel.app.domain.managers.CipherHelper;
import dk.torberel.app.domain.managers.Formatter;
import dk.torberel.app.domain.managers.SharedPrefs;

/**
 * One setter per LoginChooserFragment field. The names follow no pattern: injectRouter fills
 * formatter, injectProvider fills sharedPrefs, and injectManager fills cipherHelper. Each
 * overwrites the field and stores null as given.
 */
public final class LoginChooserInjector {
  public static void injectNavigator(LoginChooserFragment instance, config.AppConfig navigator) {
    instance.appConfig = navigator;
  }

  public static void injectAccount(LoginChooserFragment instance, AppStateManager account) {
    instance.appStateManager = account;
  }

  public static void injectManager(LoginChooserFragment instance, CipherHelper manager) {
    instance.cipherHelper = manager;
  }

  public static void injectRouter(LoginChooserFragment instance, Formatter router) {
    instance.formatter = router;
  }

  public static void injectProvider(LoginChooserFragment instance, SharedPrefs provider) {
    instance.sharedPrefs = provider;
  }

  public static void injectPresenter(LoginChooserFragment instance,
      LoginChooserPresenter presenter) {
    instance.presenter = presenter;
  }
}
