/*
 * Reports the feature as enabled: isEnabled returns true unconditionally and keeps no state.
 */
package dk.torberel.app.presentation.ui.authentication;

public final class AuthenticationFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
