// Stand-in for the EUDI wallet core's OpenID4VP request and response types (wallet core can't load here): a
// verifier's request as the stand-in PresentationManager resolved it, the SD-JWT VC items it asks for, and the
// response that carries the presentations.
package eu.europa.ec.eudi.wallet.transfer.openId4vp

import alvoto.TransactionDataSource
import eu.europa.ec.eudi.iso18013.transfer.response.DocItem
import eu.europa.ec.eudi.iso18013.transfer.response.Request
import eu.europa.ec.eudi.iso18013.transfer.response.Response
import java.net.URI

/** A claim of an SD-JWT VC, by its path. */
data class SdJwtVcItem(val path: List<String>) : DocItem

class OpenId4VpRequest(val resolvedRequestObject: ResolvedRequestObject) : Request {
    class ResolvedRequestObject(
        val client: Client,
        val nonce: String,
        val state: String?,
        val responseUri: URI,
        val transactionData: List<TransactionDataSource>?,
    )

    class Client(val id: String, val legalName: String?)
}

/** The vp_token (query id -> presentations) for [responseUri], with the request's state. */
class OpenId4VpResponse(val vpToken: String, val state: String?, val responseUri: URI, val documentIds: List<String>) : Response
