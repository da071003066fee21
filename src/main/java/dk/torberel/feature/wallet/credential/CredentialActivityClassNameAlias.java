/*
 * Carries the same string as CredentialActivityClassName, in its own separate reassignable static
 * field.
 */
package dk.torberel.feature.wallet.credential;

public final class CredentialActivityClassNameAlias {
    public static String className = "dk.torberel.feature.wallet.credential.M";
}
