// Stand-in for the EUDI wallet core's remote presentation over OpenID4VP (wallet core can't load here). It
// fetches the verifier's signed request object (request_uri), checks it against the preregistered verifier's
// keys, matches its DCQL query against the wallet's SD-JWT VCs, and answers with the disclosures the user chose,
// bound to the holder key by a KB-JWT, by direct_post. Progress is told through the served iso18013 transfer events.
package eu.europa.ec.eudi.wallet.presentation

import alvoto.TransactionDataSource
import android.net.Uri
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.jwk.JWKSet
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import eu.europa.ec.eudi.iso18013.transfer.TransferEvent
import eu.europa.ec.eudi.iso18013.transfer.response.DisclosedDocuments
import eu.europa.ec.eudi.iso18013.transfer.response.DocItem
import eu.europa.ec.eudi.iso18013.transfer.response.RequestProcessor
import eu.europa.ec.eudi.iso18013.transfer.response.RequestedDocument
import eu.europa.ec.eudi.iso18013.transfer.response.RequestedDocuments
import eu.europa.ec.eudi.iso18013.transfer.response.Response
import eu.europa.ec.eudi.iso18013.transfer.response.ResponseResult
import eu.europa.ec.eudi.wallet.EudiWalletConfig
import eu.europa.ec.eudi.wallet.document.DocumentManager
import eu.europa.ec.eudi.wallet.document.IssuedDocument
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcData
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat
import eu.europa.ec.eudi.wallet.transactionLogging.TransactionLog
import eu.europa.ec.eudi.wallet.transactionLogging.TransactionLogger
import eu.europa.ec.eudi.wallet.transfer.openId4vp.ClientIdScheme
import eu.europa.ec.eudi.wallet.transfer.openId4vp.OpenId4VpRequest
import eu.europa.ec.eudi.wallet.transfer.openId4vp.OpenId4VpResponse
import eu.europa.ec.eudi.wallet.transfer.openId4vp.SdJwtVcItem
import java.net.URI
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.multipaz.crypto.Algorithm
import org.multipaz.securearea.AndroidKeystoreKeyUnlockData

/**
 * Only remote OpenID4VP presentation of SD-JWT VCs in this stub, whereas the library's manager
 * also runs proximity presentation and answers mdoc requests.
 */
class PresentationManager(
    private val config: EudiWalletConfig,
    private val documentManager: DocumentManager,
    private val transactionLogger: TransactionLogger?,
) {
    private val listeners = CopyOnWriteArrayList<(TransferEvent) -> Unit>()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val http = OkHttpClient()

    fun addTransferEventListener(listener: (TransferEvent) -> Unit) { listeners += listener }

    fun removeTransferEventListener(listener: (TransferEvent) -> Unit) { listeners -= listener }

    private fun emit(event: TransferEvent) = listeners.forEach { it(event) }

    /** Resolves the request behind [uri] (client_id, request_uri) and tells it as RequestReceived, or Error. */
    fun startRemotePresentation(uri: Uri, refererUrl: String?) {
        scope.launch {
            runCatching { resolve(uri) }.fold({ emit(it) }, { emit(TransferEvent.Error(it)) })
        }
    }

    fun sendResponse(response: Response) {
        scope.launch {
            runCatching { send(response as OpenId4VpResponse) }.fold({ emit(it) }, { emit(TransferEvent.Error(it)) })
        }
    }

    fun stopRemotePresentation() = emit(TransferEvent.Disconnected)

    private fun resolve(uri: Uri): TransferEvent.RequestReceived {
        val clientId = requireNotNull(uri.getQueryParameter("client_id")) { "No client_id" }.removePrefix(PREFIX)
        // Only preregistered verifiers are accepted, unlike the library, which also resolves the
        // other client id schemes given in its OpenID4VP config, such as x509_san_dns or
        // redirect_uri.
        val verifier = config.openId4VpConfig?.clientIdSchemes.orEmpty().filterIsInstance<ClientIdScheme.Preregistered>()
            .flatMap { it.preregisteredVerifiers }.firstOrNull { it.clientId.removePrefix(PREFIX) == clientId }
            ?: throw IllegalArgumentException("Verifier $clientId is not preregistered")
        val jwt = SignedJWT.parse(get(requireNotNull(uri.getQueryParameter("request_uri")) { "No request_uri" }))
        val keys = JWKSet.parse(get(verifier.publicKeyJWKSUrl.toString()))
        check(keys.keys.any { key -> runCatching { jwt.verify(ECDSAVerifier(key.toECKey())) }.getOrDefault(false) }) { "Request object not signed by $clientId" }
        val claims = jwt.jwtClaimsSet
        check(claims.getStringClaim("client_id").removePrefix(PREFIX) == clientId) { "Request object of another client" }

        val requested = ArrayList<RequestedDocument>()
        val query = JSONObject(JSONObject(claims.getJSONObjectClaim("dcql_query")).toString())
        val credentials = query.getJSONArray("credentials")
        for (i in 0 until credentials.length()) {
            val credential = credentials.getJSONObject(i)
            val vcts = credential.getJSONObject("meta").getJSONArray("vct_values").let { a -> (0 until a.length()).map { a.getString(it) } }
            // Only the first stored document whose vct matches is offered for each credential
            // query, and a query with no match is dropped, whereas the library lists each matching
            // document.
            val document = documentManager.getDocuments().filterIsInstance<IssuedDocument>()
                .firstOrNull { (it.format as? SdJwtVcFormat)?.vct in vcts } ?: continue
            val paths = credential.getJSONArray("claims")
            val items = LinkedHashMap<DocItem, Boolean>()
            for (j in 0 until paths.length()) {
                val path = paths.getJSONObject(j).getJSONArray("path")
                items[SdJwtVcItem((0 until path.length()).map { path.getString(it) })] = false
            }
            requested += RequestedDocument(document.id, items, null)
        }
        val request = OpenId4VpRequest(
            OpenId4VpRequest.ResolvedRequestObject(
                OpenId4VpRequest.Client(clientId, verifier.legalName),
                claims.getStringClaim("nonce"),
                claims.getStringClaim("state"),
                URI(claims.getStringClaim("response_uri")),
                claims.getStringListClaim("transaction_data")?.map { TransactionDataSource(String(Base64URL(it).decode())) },
            )
        )
        return TransferEvent.RequestReceived(Processed(RequestedDocuments(requested), request), request)
    }

    /** The disclosures chosen for each document, with a KB-JWT for this verifier and nonce. */
    private inner class Processed(documents: RequestedDocuments, private val request: OpenId4VpRequest) :
        RequestProcessor.ProcessedRequest.Success(documents) {
        /**
         * signatureAlgorithm is ignored and every KB-JWT below is ES256, whereas the library signs
         * with the algorithm passed in.
         */
        override fun generateResponse(disclosedDocuments: DisclosedDocuments, signatureAlgorithm: Algorithm?): ResponseResult {
            val resolved = request.resolvedRequestObject
            val presentations = JSONArray()
            for (disclosed in disclosedDocuments) {
                val document = documentManager.getDocumentById(disclosed.documentId) as IssuedDocument
                val names = disclosed.disclosedItems.filterIsInstance<SdJwtVcItem>().mapNotNull { it.path.lastOrNull() }.toSet()
                val parts = (document.data as SdJwtVcData).sdJwtVc.split("~").filter { it.isNotEmpty() }
                val kept = parts.drop(1).filter { JSONArray(String(Base64URL(it).decode())).getString(1) in names }
                val withoutKb = (listOf(parts.first()) + kept).joinToString("~", postfix = "~")
                val sdHash = Base64URL.encode(MessageDigest.getInstance("SHA-256").digest(withoutKb.toByteArray(Charsets.US_ASCII)))
                val kb = SignedJWT(
                    JWSHeader.Builder(JWSAlgorithm.ES256).type(JOSEObjectType("kb+jwt")).build(),
                    JWTClaimsSet.Builder().issueTime(Date()).audience(resolved.client.id).claim("nonce", resolved.nonce)
                        .claim("sd_hash", sdHash.toString()).build(),
                )
                val unlock = disclosed.keyUnlockData as AndroidKeystoreKeyUnlockData
                val signature = unlock.secureArea.sign(unlock.alias, kb.signingInput)
                presentations.put("$withoutKb${String(kb.signingInput, Charsets.US_ASCII)}.${Base64URL.encode(signature.r + signature.s)}")
            }
            val vpToken = JSONObject().put("credential", presentations).toString()
            return ResponseResult.Success(OpenId4VpResponse(vpToken, resolved.state, resolved.responseUri, disclosedDocuments.map { it.documentId }))
        }
    }

    private fun send(response: OpenId4VpResponse): TransferEvent {
        val form = FormBody.Builder().add("vp_token", response.vpToken).apply { response.state?.let { add("state", it) } }.build()
        val reply = http.newCall(Request.Builder().url(response.responseUri.toString()).post(form).build()).execute()
        val body = reply.body?.string().orEmpty()
        val status = if (reply.isSuccessful) TransactionLog.Status.Completed else TransactionLog.Status.Error
        runCatching {
            transactionLogger?.log(
                TransactionLog(System.currentTimeMillis(), status, TransactionLog.Type.Presentation,
                    TransactionLog.RelyingParty(response.responseUri.host ?: "", true, emptyList(), null), null,
                    response.vpToken.toByteArray(), TransactionLog.DataFormat.Json, null,
                    response.documentIds.map { id ->
                        JSONObject().put("format", "dc+sd-jwt").put("vct", (documentManager.getDocumentById(id)?.format as? SdJwtVcFormat)?.vct).toString()
                    })
            )
        }
        check(reply.isSuccessful) { "Verifier refused the response: HTTP ${reply.code} $body" }
        val redirect = runCatching { JSONObject(body).optString("redirect_uri") }.getOrNull()
        return if (redirect.isNullOrBlank()) TransferEvent.ResponseSent else TransferEvent.Redirect(URI(redirect))
    }

    private fun get(url: String): String =
        http.newCall(Request.Builder().url(url).build()).execute().use { reply ->
            check(reply.isSuccessful) { "GET $url: HTTP ${reply.code}" }
            reply.body!!.string()
        }

    private companion object {
        const val PREFIX = "decentralized_identifier:"
    }
}
