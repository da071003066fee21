// Stand-in for the EUDI wallet core's OpenID4VCI manager and its configuration (wallet core can't load here; the
// client authentication and DPoP settings are beyond the served 0.18.0). Only what the wallet code sets and calls:
// a credential offer is resolved and issued by the pre-authorized code grant, one key proof (jwk header) per holder key.
package eu.europa.ec.eudi.wallet.issue.openid4vci

import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import eu.europa.ec.eudi.wallet.document.CreateDocumentSettings
import eu.europa.ec.eudi.wallet.document.DocumentManager
import eu.europa.ec.eudi.wallet.document.credential.IssuerProvidedCredential
import eu.europa.ec.eudi.wallet.document.credential.ProofOfPossessionSigner
import eu.europa.ec.eudi.wallet.issue.openid4vci.dpop.DPoPConfig
import java.net.URI
import java.net.URLDecoder
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * A class built straight from a config and a document manager here, whereas in the library it is
 * an interface made by a factory that also takes an Android context. This stub's issuance reads
 * none of the config's fields. The library uses them for client authentication, the authorization
 * flow, PAR and DPoP.
 */
class OpenId4VciManager(val config: Config, val documentManager: DocumentManager) {
    fun interface OnResolvedOffer { fun onResult(result: OfferResult) }
    fun interface OnIssueEvent { fun onResult(event: IssueEvent) }

    private val http = OkHttpClient()

    /** Fetches the offer of an openid-credential-offer link (by value or by reference) and its issuer's metadata. */
    fun resolveDocumentOffer(offerUri: String, executor: Executor? = null, onResolvedOffer: OnResolvedOffer) {
        thread {
            // With no executor, the callback runs on this worker thread, whereas the library calls
            // it on the main thread.
            val result = runCatching { resolve(offerUri) }.fold({ OfferResult.Success(it) }, { OfferResult.Failure(it) })
            (executor ?: Executor { it.run() }).execute { onResolvedOffer.onResult(result) }
        }
    }

    /** Resolves the offer, takes an access token for its pre-authorized code and issues each offered document. */
    fun issueDocumentByOfferUri(offerUri: String, txCode: String? = null, executor: Executor? = null, onIssueEvent: OnIssueEvent) {
        val emit = { event: IssueEvent -> (executor ?: Executor { it.run() }).execute { onIssueEvent.onResult(event) } }
        thread {
            val issued = ArrayList<String>()
            runCatching {
                val offer = resolve(offerUri)
                emit(IssueEvent.Started(offer.offeredDocuments.size))
                // Only the pre-authorized code grant is taken, so an offer without a
                // pre-authorized code fails here, while the library can also run the authorization
                // code flow.
                val grant = FormBody.Builder().add("grant_type", "urn:ietf:params:oauth:grant-type:pre-authorized_code")
                    .add("pre-authorized_code", requireNotNull(offer.preAuthorizedCode) { "The offer has no pre-authorized code" })
                if (txCode != null) grant.add("tx_code", txCode)
                val token = call(Request.Builder().url(offer.tokenEndpoint).post(grant.build()).build())
                for (offered in offer.offeredDocuments) runCatching {
                    val settings = CompletableFuture<CreateDocumentSettings>()
                    // Blocks this thread until resume is called, because the stub's event has no
                    // cancel callback, unlike the library's, which carries one beside resume.
                    emit(IssueEvent.DocumentRequiresCreateSettings(offered) { settings.complete(it) })
                    val unsigned = documentManager.createDocument(offered.documentFormat, settings.get()).getOrThrow()
                    val signers = unsigned.getPoPSigners().toList()
                    val proofs = JSONArray(signers.map { proof(it, offer.credentialIssuer, token.optString("c_nonce")) })
                    val body = JSONObject().put("credential_configuration_id", offered.configurationIdentifier).put("proof", JSONObject().put("jwt", proofs))
                    val credentials = call(Request.Builder().url(offer.credentialEndpoint).header("Authorization", "Bearer " + token.getString("access_token"))
                        .post(body.toString().toRequestBody("application/json".toMediaType())).build()).getJSONArray("credentials")
                    val provided = signers.mapIndexed { i, signer -> IssuerProvidedCredential(signer.keyAlias, credentials.getJSONObject(i).getString("credential").encodeToByteArray()) }
                    issued += documentManager.storeIssuedDocument(unsigned, provided).getOrThrow().id
                    emit(IssueEvent.DocumentIssued(issued.last()))
                }.onFailure { emit(IssueEvent.DocumentFailed(it)) }
            }.onFailure { emit(IssueEvent.DocumentFailed(it)) }
            emit(IssueEvent.Finished(issued))
        }
    }

    private fun resolve(offerUri: String): Offer {
        val query = URI(offerUri).rawQuery.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val offer = query["credential_offer"]?.let(::JSONObject) ?: get(requireNotNull(query["credential_offer_uri"]) { "Not a credential offer: $offerUri" })
        val metadata = get(offer.getString("credential_issuer").trimEnd('/') + "/.well-known/openid-credential-issuer")
        val server = metadata.optJSONArray("authorization_servers")?.getString(0) ?: offer.getString("credential_issuer")
        return Offer(offer, metadata, get(server.trimEnd('/') + "/.well-known/oauth-authorization-server").getString("token_endpoint"))
    }

    /** A key proof for the issuer: a JWT with the holder key in its header and the issuer's nonce, signed by that key. */
    private fun proof(signer: ProofOfPossessionSigner, issuer: String, nonce: String): String {
        val key = signer.keyInfo.publicKey
        val header = JWSHeader.Builder(JWSAlgorithm.ES256).type(JOSEObjectType("openid4vci-proof+jwt"))
            .jwk(ECKey.Builder(Curve.P_256, Base64URL.encode(key.x), Base64URL.encode(key.y)).build()).build()
        val jwt = SignedJWT(header, JWTClaimsSet.Builder().audience(issuer).issueTime(Date()).claim("nonce", nonce).build())
        val signature = runBlocking { signer.signPoP(jwt.signingInput, null) }
        return SignedJWT(header.toBase64URL(), jwt.payload.toBase64URL(), Base64URL.encode(signature.r + signature.s)).serialize()
    }

    private fun get(url: String) = call(Request.Builder().url(url).build())

    private fun call(request: Request): JSONObject = http.newCall(request).execute().use { response ->
        val text = response.body!!.string()
        if (!response.isSuccessful) throw IllegalStateException("${request.url}: ${response.code} $text")
        JSONObject(text)
    }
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
