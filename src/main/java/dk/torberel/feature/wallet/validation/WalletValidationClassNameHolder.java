/*
 * Holds a fully qualified class name in this package as a reassignable static String.
 */
package dk.torberel.feature.wallet.validation;

public final class WalletValidationClassNameHolder {
    public static String className = "dk.torberel.feature.wallet.validation.p0";
}
