/*
 * Duplicates CredentialClassNameHolder's string; reassigning either field leaves the other
 * unchanged.
 */
package dk.torberel.feature.wallet.credential;

public final class CredentialClassNameHolderAlias {
    public static String className = "dk.torberel.feature.wallet.credential.k0";
}
