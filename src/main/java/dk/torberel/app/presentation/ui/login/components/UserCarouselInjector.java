package dk.torberel.app.presentation.ui.login.components;

import dk.torberel.app.domain.managers.Formatter;

/**
 * Setter names match the fields they fill. injectFormatter puts a Formatter into formatter,
 * and injectPresenter fills presenter.
 */
public final class UserCarouselInjector {
  public static void injectAppConfig(UserCarouselComponentFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectFormatter(UserCarouselComponentFragment instance, Formatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectPresenter(UserCarouselComponentFragment instance,
      UserCarouselPresenter presenter) {
    instance.presenter = presenter;
  }
}
