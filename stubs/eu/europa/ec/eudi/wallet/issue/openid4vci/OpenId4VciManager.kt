// Stand-in for the EUDI wallet core's OpenID4VCI manager and its configuration (wallet core can't load here; the
// client authentication and DPoP settings are beyond the served 0.18.0). Only what the wallet code sets.
package eu.europa.ec.eudi.wallet.issue.openid4vci

import eu.europa.ec.eudi.wallet.document.DocumentManager
import eu.europa.ec.eudi.wallet.issue.openid4vci.dpop.DPoPConfig

class OpenId4VciManager(val config: Config, val documentManager: DocumentManager) {
    class Config(
        val issuerUrl: String,
        val clientAuthenticationType: ClientAuthenticationType,
        val authFlowRedirectionURI: String,
        val parUsage: Int,
        val dPoPConfig: DPoPConfig,
    ) {
        class Builder {
            private var issuerUrl = ""
            private var clientAuthenticationType: ClientAuthenticationType = ClientAuthenticationType.None("")
            private var authFlowRedirectionURI = ""
            private var parUsage = 0
            private var dPoPConfig: DPoPConfig = DPoPConfig.Disabled

            fun withIssuerUrl(issuerUrl: String) = apply { this.issuerUrl = issuerUrl }
            fun withClientAuthenticationType(type: ClientAuthenticationType) = apply { clientAuthenticationType = type }
            fun withAuthFlowRedirectionURI(uri: String) = apply { authFlowRedirectionURI = uri }
            fun withParUsage(parUsage: Int) = apply { this.parUsage = parUsage }
            fun withDPoPConfig(config: DPoPConfig) = apply { dPoPConfig = config }
            fun build() = Config(issuerUrl, clientAuthenticationType, authFlowRedirectionURI, parUsage, dPoPConfig)
        }
    }
}

/** How the wallet authenticates to the issuer: as a public client by its id. */
sealed class ClientAuthenticationType {
    data class None(val clientId: String) : ClientAuthenticationType()
}
