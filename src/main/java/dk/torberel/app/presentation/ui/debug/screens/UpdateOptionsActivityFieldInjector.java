package dk.torberel.app.presentation.ui.debug.screens;

import config.AppConfig;

import dk.torberel.app.domain.managers.SharedPrefs;

public final class UpdateOptionsActivityFieldInjector {
  public static void injectFirstDependency(UpdateOptionsActivity instance, AppConfig param) {
    // The AppConfig value goes into the field named tracker, not a field named appConfig.
    instance.tracker = param;
  }

  public static void injectPrefManager(UpdateOptionsActivity instance, SharedPrefs prefManager) {
    instance.prefManager = prefManager;
  }
}
