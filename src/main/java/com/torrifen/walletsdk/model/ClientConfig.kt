/*
 * Holds a verifier client's settings and converts them into EUDI PreregisteredVerifier objects.
 * The current conversion derives a base URL from jwksUrl, rebuilds the key URL from it and
 * prefixes the client ID. The deprecated legacy conversion keeps jwksUrl and clientId as given.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.Serializable
import eu.europa.ec.eudi.wallet.transfer.openId4vp.PreregisteredVerifier
import java.net.URI
import org.multipaz.crypto.Algorithm

// App client config
@Serializable
data class ClientConfig(
    val clientId: String,
    val legalName: String,
    val jarSigningAlg: String,
    val jwksUrl: String
)

/**
 * Convert [ClientConfig] to EUDI [PreregisteredVerifier] for AlvoTo.
 */
fun ClientConfig.toPreregisteredVerifier(): PreregisteredVerifier {
    val algorithm = when (jarSigningAlg.uppercase()) {
        "ES256" -> Algorithm.ESP256
        else -> Algorithm.ESP256
    }

    /**
     * Strips the known key-file suffixes, then anything from /.well-known onward, so both
     * host/.well-known/jwks.json and host/wallet/public-keys.json reduce to host.
     */
    val baseUrl = jwksUrl
        .removeSuffix("/.well-known/jwks.json")
        .removeSuffix("/wallet/public-keys.json")
        .removeSuffix("/wallet/public-keys-android.json")
        .substringBefore("/.well-known")

    /**
     * Adds the decentralized_identifier: prefix only once, so abc becomes
     * decentralized_identifier:abc and an already-prefixed ID stays unchanged.
     */
    val fixedClientId = if (clientId.startsWith("decentralized_identifier:")) clientId
    else "decentralized_identifier:$clientId"

    return PreregisteredVerifier(
        clientId = fixedClientId,
        legalName = legalName,
        verifierApi = baseUrl,
        jarSigningAlgorithm = algorithm,
        publicKeyJWKSUrl = URI("$baseUrl/wallet/public-keys-android.json"),
    )
}

@Deprecated("Use toPreregisteredVerifier()")
fun ClientConfig.toPreregisteredVerifierLegacy(): PreregisteredVerifier {
    val algorithm = when (jarSigningAlg.uppercase()) {
        "ES256" -> Algorithm.ESP256
        else -> Algorithm.ESP256
    }

    // Unlike the current conversion, other suffixes such as /wallet/public-keys.json stay in the
    // verifier API URL.
    val jwksBaseUrl = if (jwksUrl.endsWith("/.well-known/jwks.json")) {
        jwksUrl.removeSuffix("/.well-known/jwks.json")
    } else {
        jwksUrl.substringBefore("/.well-known")
    }

    return PreregisteredVerifier(
        clientId = clientId,
        legalName = legalName,
        verifierApi = jwksBaseUrl,
        jarSigningAlgorithm = algorithm,
        publicKeyJWKSUrl = URI(jwksUrl),
    )
}

/**
 * Convert list of [ClientConfig] to list of [PreregisteredVerifier].
 */
fun List<ClientConfig>.toPreregisteredVerifiers(): List<PreregisteredVerifier> =
    map { it.toPreregisteredVerifier() }
