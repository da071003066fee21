package dk.torberel.feature.wallet.credential;

/**
 * These fields are not final, so any code may overwrite them globally.
 */
public final class CredentialStyleIds {
    public static int styleA = 2130772031;
    public static int styleB = 2130772032;
    public static int styleC = 2130772033;
    public static int styleD = 2130772034;
}
