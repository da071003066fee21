/*
 * A hard-wired switch. isEnabled returns true on every call.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions;

public final class SubscriptionsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
