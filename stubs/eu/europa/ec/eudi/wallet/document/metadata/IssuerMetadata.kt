// Stand-in for the EUDI document manager's issuer metadata (which can't load here): the displays the wallet reads.
package eu.europa.ec.eudi.wallet.document.metadata

import java.util.Locale

data class IssuerMetadata(
    val documentConfigurationIdentifier: String,
    val display: List<Display>,
    val claims: List<Claim>?,
    val credentialIssuerIdentifier: String,
    val issuerDisplay: List<IssuerDisplay>?,
) {
    data class Display(val name: String, val locale: Locale?)
    data class IssuerDisplay(val name: String, val locale: Locale?)
    data class Claim(val path: List<String>, val mandatory: Boolean?, val display: List<Display>?) {
        data class Display(val name: String?, val locale: Locale?)
    }
}
