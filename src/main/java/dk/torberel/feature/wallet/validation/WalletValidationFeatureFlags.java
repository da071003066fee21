/*
 * Reports wallet validation as enabled: isEnabled returns true unconditionally.
 */
package dk.torberel.feature.wallet.validation;

public final class WalletValidationFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
