/*
 * Reports the feature as enabled: isEnabled returns true unconditionally and keeps no state.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey;

public final class EkeyFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
