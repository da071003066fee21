package dk.torberel.feature.wallet.issuance;

/** The build constants of the wallet issuance module, as an Android build generates them. */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {}
}
