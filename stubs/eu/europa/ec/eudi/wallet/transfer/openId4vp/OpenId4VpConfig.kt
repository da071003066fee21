// Stand-in for the EUDI wallet core's OpenID4VP configuration (wallet core can't load here): the settings the
// wallet code makes.
package eu.europa.ec.eudi.wallet.transfer.openId4vp

import java.net.URI
import org.multipaz.crypto.Algorithm

class OpenId4VpConfig(
    val encryptionAlgorithms: List<EncryptionAlgorithm>,
    val encryptionMethods: List<EncryptionMethod>,
    val clientIdSchemes: List<ClientIdScheme>,
    val formats: List<Format>,
    val schemes: List<String>,
) {
    class Builder {
        private var encryptionAlgorithms = listOf<EncryptionAlgorithm>()
        private var encryptionMethods = listOf<EncryptionMethod>()
        private var clientIdSchemes = listOf<ClientIdScheme>()
        private var formats = listOf<Format>()
        private var schemes = listOf<String>()

        fun withEncryptionAlgorithms(vararg algorithms: EncryptionAlgorithm) = apply { encryptionAlgorithms = algorithms.toList() }
        fun withEncryptionMethods(vararg methods: EncryptionMethod) = apply { encryptionMethods = methods.toList() }
        fun withClientIdSchemes(vararg schemes: ClientIdScheme) = apply { clientIdSchemes = schemes.toList() }
        fun withFormats(vararg formats: Format) = apply { this.formats = formats.toList() }
        fun withSchemes(vararg schemes: String) = apply { this.schemes = schemes.toList() }
        /**
         * This stub's build() checks nothing, so empty lists pass; wallet core's build() throws
         * IllegalArgumentException when, among other cases, no client id scheme was given.
         */
        fun build() = OpenId4VpConfig(encryptionAlgorithms, encryptionMethods, clientIdSchemes, formats, schemes)
    }
}

enum class EncryptionAlgorithm { ECDH_ES }

enum class EncryptionMethod { A128CBC_HS256, A256GCM }

sealed class ClientIdScheme {
    data class Preregistered(val preregisteredVerifiers: List<PreregisteredVerifier>) : ClientIdScheme()
    object X509SanDns : ClientIdScheme()
    object RedirectUri : ClientIdScheme()
}

sealed class Format {
    data class SdJwtVc(val sdJwtAlgorithms: List<String>, val kbJwtAlgorithms: List<String>) : Format() {
        companion object {
            val ES256 = SdJwtVc(listOf("ES256"), listOf("ES256"))
        }
    }
}

data class PreregisteredVerifier(
    val clientId: String,
    val legalName: String,
    val verifierApi: String,
    val jarSigningAlgorithm: Algorithm,
    val publicKeyJWKSUrl: URI,
)
