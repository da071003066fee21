// Stand-in for the EUDI wallet core's DPoP setting (beyond the served 0.18.0): whether access tokens are bound by DPoP.
package eu.europa.ec.eudi.wallet.issue.openid4vci.dpop

sealed class DPoPConfig {
    object Disabled : DPoPConfig()
    object Default : DPoPConfig()
}
