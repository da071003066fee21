/*
 * Holds the same string as IssuanceClassNameHolder, but in a separate field that can diverge.
 */
package dk.torberel.feature.wallet.issuance;

public final class IssuanceClassNameHolderAlias {
    public static String className = "dk.torberel.feature.wallet.issuance.K";
}
