package dk.torberel.app.injection

import timber.log.Timber
import com.torrifen.walletsdk.WalletSdkOptions
import com.torrifen.walletsdk.model.ClientConfig
import dk.torberel.app.network.wallet.WalletApi
import retrofit2.Retrofit
import kotlin.time.Duration.Companion.seconds

/**
 * Provides wallet SDK dependencies.
 */
object WalletModule {

    // The build environment name is "release"
    private val isReleaseEnv = "release".equals("release", ignoreCase = true)

    /**
     * isReleaseEnv selects the tenant, the issuer and the verifierClients list together, so all
     * three always come from the same environment.
     */
    private val tenantId = if (isReleaseEnv) "YOUR_CLIENT_ID" else "YOUR_PP_CLIENT_ID"
    // The issuer's and the verifier's URLs are settings (system properties wallet.issuerUrl, wallet.verifierUrl),
    // else the environment's.
    private val issuerUrl get() = System.getProperty("wallet.issuerUrl") ?: if (isReleaseEnv) "https://issuer.example" else "https://pp.issuer.example"

    // Trusted verifier clients
    private val verifierClients get() = if (isReleaseEnv) {
        listOf(
            ClientConfig(
                clientId = "did:web:verifier.example",
                legalName = "Example Verifier",
                jarSigningAlg = "ES256",
                jwksUrl = (System.getProperty("wallet.verifierUrl") ?: "https://verifier.example/") + ".well-known/jwks.json"
            )
        )
    } else {
        listOf(
            ClientConfig(
                clientId = "did:web:pp.verifier.example",
                legalName = "Example Verifier (PP)",
                jarSigningAlg = "ES256",
                jwksUrl = "https://pp.verifier.example/.well-known/jwks.json"
            )
        )
    }


    /**
     * Creates a WalletApi from the given NGDP Retrofit instance.
     */
    fun createWalletApi(retrofit: Retrofit): WalletApi {
        Timber.d(
            "Creating WalletApi from NGDP Retrofit"
        )
        // Retrofit builds the implementation from the annotations on WalletApi; the given instance
        // supplies the base URL and client.
        return retrofit.create(WalletApi::class.java)
    }

    fun createWalletSdkOptions(): WalletSdkOptions {
        Timber.d(
            "WalletSdkOptions env=%s issuerUrl=%s clientId=%s",
            "release",
            issuerUrl,
            tenantId
        )
        // Only the verifier client IDs are logged, not the full configs.
        Timber.d(
            "WalletSdkOptions verifiers=%s",
            verifierClients.map { it.clientId }
        )
        // "wallet.db" is a base name only; WalletSessionManager rewrites it per user, e.g.
        // wallet.user.42.db, along with the secure area identifier. Disclosure does not require
        // user authentication, and one authentication unlocks the keys for 30 seconds.
        return WalletSdkOptions(
            issuerUrl = issuerUrl,
            clientId = tenantId,
            verifiers = verifierClients,
            dbFileName = "wallet.db",
            useStrongBoxForKeys = true,
            userAuthenticationRequired = false,
            userAuthenticationTimeoutMillis = 30.seconds,
            trustedVPScheme = "alvoto"
        )
    }
}
