/*
 * Holds a fully qualified class name in this package as a reassignable static String.
 */
package dk.torberel.feature.wallet.issuance;

public final class IssuanceClassNameHolder {
    public static String className = "dk.torberel.feature.wallet.issuance.K";
}
