/*
 * Static setters that write an AppConfig and a SharedPrefs straight into an
 * UpdateOptionsActivity's fields, one setter per field, so a null argument is stored as null.
 */
package dk.torberel.app.presentation.ui.debug.screens;

import config.AppConfig;

import dk.torberel.app.domain.managers.SharedPrefs;

public final class UpdateOptionsActivityFieldInjector {
  public static void injectAppConfig(UpdateOptionsActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPrefManager(UpdateOptionsActivity instance, SharedPrefs prefManager) {
    instance.prefManager = prefManager;
  }
}
