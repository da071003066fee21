/*
 * Single static setter that stores a SharedPrefs in a HintActivity's prefManager field.
 */
package dk.torberel.app.presentation.ui.debug.screens.hinter;

import dk.torberel.app.domain.managers.SharedPrefs;

public final class HintActivityFieldInjector {
  public static void injectDependency(HintActivity instance, SharedPrefs prefManager) {
    instance.prefManager = prefManager;
  }
}
