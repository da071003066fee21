/*
 * Keeps another fully qualified class name in this package as a static String.
 */
package dk.torberel.feature.wallet.credential;

public final class CredentialClassNameHolder {
    public static String className = "dk.torberel.feature.wallet.credential.k0";
}
