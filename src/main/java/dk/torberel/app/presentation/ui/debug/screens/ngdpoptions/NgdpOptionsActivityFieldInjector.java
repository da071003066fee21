/*
 * Static setters that assign an AppConfig and an NgdpOptionsPresenter directly to an
 * NgdpOptionsActivity's matching fields, one field each.
 */
package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions;

import config.AppConfig;

public final class NgdpOptionsActivityFieldInjector {
  public static void injectAppConfig(NgdpOptionsActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(NgdpOptionsActivity instance,
      NgdpOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
