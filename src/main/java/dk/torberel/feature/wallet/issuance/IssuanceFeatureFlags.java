/*
 * Reports issuance as enabled: isEnabled returns true unconditionally.
 */
package dk.torberel.feature.wallet.issuance;

public final class IssuanceFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
