/*
 * Reports passport scanning as enabled: isEnabled returns true unconditionally.
 */
package dk.torberel.feature.wallet.credential;

public final class PassportScanFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
