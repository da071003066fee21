/*
 * A switch that is fixed on. isEnabled always returns true.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents;

public final class ConsentsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
