// Stand-in for the EUDI wallet core's OpenID4VCI credential offer, its resolution result and the issuance events
// (wallet core can't load here). Only the members the wallet code reads; the offer is read from its JSON and the
// issuer's metadata.
package eu.europa.ec.eudi.wallet.issue.openid4vci

import eu.europa.ec.eudi.wallet.document.CreateDocumentSettings
import eu.europa.ec.eudi.wallet.document.format.DocumentFormat
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat
import org.json.JSONObject

/** A resolved credential offer: the documents it offers, with what the issuance needs from the issuer's metadata. */
class Offer internal constructor(offer: JSONObject, metadata: JSONObject, internal val tokenEndpoint: String) {
    internal val credentialIssuer: String = offer.getString("credential_issuer")
    internal val credentialEndpoint: String = metadata.getString("credential_endpoint")
    private val grant = offer.optJSONObject("grants")?.optJSONObject("urn:ietf:params:oauth:grant-type:pre-authorized_code")
    internal val preAuthorizedCode: String? = grant?.optString("pre-authorized_code")

    /** The transaction code the issuer asks for (its tx_code object as JSON), or null. */
    val txCodeSpec: String? = grant?.optJSONObject("tx_code")?.toString()

    val offeredDocuments: List<OfferedDocument> = offer.getJSONArray("credential_configuration_ids").let { ids ->
        (0 until ids.length()).map { ids.getString(it) }.map { id ->
            val configuration = metadata.getJSONObject("credential_configurations_supported").getJSONObject(id)
            OfferedDocument(this, id, SdJwtVcFormat(configuration.getString("vct")))
        }
    }

    class OfferedDocument internal constructor(val offer: Offer, val configurationIdentifier: String, val documentFormat: DocumentFormat) {
        override fun toString() = "OfferedDocument($configurationIdentifier, $documentFormat)"
    }
}

sealed interface OfferResult {
    class Success(val offer: Offer) : OfferResult
    class Failure(val cause: Throwable) : OfferResult
}

sealed interface IssueEvent {
    class Started(val total: Int) : IssueEvent
    /** The wallet hands the settings for the offered document's new document to [resume]. */
    class DocumentRequiresCreateSettings(val offeredDocument: Offer.OfferedDocument, val resume: (CreateDocumentSettings) -> Unit) : IssueEvent
    class DocumentIssued(val documentId: String) : IssueEvent
    class DocumentFailed(val cause: Throwable) : IssueEvent
    class Finished(val issuedDocuments: List<String>) : IssueEvent
}
