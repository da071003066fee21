package dk.torberel.app.presentation.ui.login.components;

import dk.torberel.app.domain.managers.Formatter;

/**
 * Setter names differ from the fields they fill. injectManager puts a Formatter into userManager,
 * and injectPresenter fills presenter.
 */
public final class UserCarouselInjector {
  public static void injectAppConfig(UserCarouselComponentFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectManager(UserCarouselComponentFragment instance, Formatter manager) {
    instance.userManager = manager;
  }

  public static void injectPresenter(UserCarouselComponentFragment instance,
      UserCarouselPresenter presenter) {
    instance.presenter = presenter;
  }
}
