/*
 * Exposes one fully qualified class name in this package as a reassignable static String.
 */
package dk.torberel.feature.wallet.credential;

public final class CredentialActivityClassName {
    public static String className = "dk.torberel.feature.wallet.credential.M";
}
