package dk.torberel.app.presentation.ui.login.components;

import dk.torberel.app.domain.managers.AppStateManager;
import dk.torberel.app.domain.managers.CipherHelper;
import dk.torberel.app.domain.managers.Formatter;
import dk.torberel.app.domain.managers.SharedPrefs;

/**
 * One setter per LoginChooserFragment field. Each is named after its field: injectFormatter fills
 * formatter, injectSharedPrefs fills sharedPrefs, and injectCipherHelper fills cipherHelper. Each
 * overwrites the field and stores null as given.
 */
public final class LoginChooserInjector {
  public static void injectAppConfig(LoginChooserFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAppStateManager(LoginChooserFragment instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  public static void injectCipherHelper(LoginChooserFragment instance, CipherHelper cipherHelper) {
    instance.cipherHelper = cipherHelper;
  }

  public static void injectFormatter(LoginChooserFragment instance, Formatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectSharedPrefs(LoginChooserFragment instance, SharedPrefs sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectPresenter(LoginChooserFragment instance,
      LoginChooserPresenter presenter) {
    instance.presenter = presenter;
  }
}
