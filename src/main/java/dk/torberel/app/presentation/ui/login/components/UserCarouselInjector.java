package dk.torberel.app.presentation.ui.login.components;

import dk.torberel.app.domain.managers.Formatter;

/**
 * Setter names differ from the fields they fill. injectManager puts a Formatter into userManager,
 * and injectRouter fills presenter.
 */
public final class UserCarouselInjector {
  public static void injectNavigator(UserCarouselComponentFragment instance, config.AppConfig navigator) {
    instance.appConfig = navigator;
  }

  public static void injectManager(UserCarouselComponentFragment instance, Formatter manager) {
    instance.userManager = manager;
  }

  public static void injectRouter(UserCarouselComponentFragment instance,
      UserCarouselPresenter router) {
    instance.presenter = router;
  }
}
