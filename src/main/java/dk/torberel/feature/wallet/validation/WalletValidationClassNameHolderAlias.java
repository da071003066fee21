/*
 * Repeats WalletValidationClassNameHolder's string in an independent static field.
 */
package dk.torberel.feature.wallet.validation;

public final class WalletValidationClassNameHolderAlias {
    public static String className = "dk.torberel.feature.wallet.validation.p0";
}
