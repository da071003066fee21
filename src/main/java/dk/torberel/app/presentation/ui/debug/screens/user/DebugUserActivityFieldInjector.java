/*
 * Static setters that assign an AppConfig and a UserPresenter directly to a DebugUserActivity's
 * matching fields.
 */
package dk.torberel.app.presentation.ui.debug.screens.user;

import config.AppConfig;

public final class DebugUserActivityFieldInjector {
  public static void injectAppConfig(DebugUserActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(DebugUserActivity instance, UserPresenter presenter) {
    instance.presenter = presenter;
  }
}
