/*
 * Accepts an OpenID4VCI credential offer from a URI and turns the first issued SD-JWT credential
 * into an IssuedCredentialSummary. acceptOffer, or receive, first resolves the offer through
 * receiveOffer, which turns the manager's callback into a suspending call. It then runs issueOne,
 * which starts issuance by the same URI and waits on a CompletableDeferred that the issuance
 * events complete. An issued document is read back from the wallet, and makeSummaryFromSdJwtCompat
 * decodes its JWT payload and disclosures to pick a credential type, an issuer and a holder name.
 * Errors surface as ReceiveDocumentError subtypes, while coroutine cancellation passes through
 * unchanged.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vci

import eu.europa.ec.eudi.wallet.document.format.SdJwtVcData
import android.util.Log
import com.torrifen.walletsdk.api.OpenId4VciManagerHandle
import com.torrifen.walletsdk.api.WalletHandle
import com.torrifen.walletsdk.model.IssuedCredentialSummary
import eu.europa.ec.eudi.wallet.document.CreateDocumentSettings
import eu.europa.ec.eudi.wallet.document.getDefaultCreateDocumentSettings
import eu.europa.ec.eudi.wallet.document.IssuedDocument
import eu.europa.ec.eudi.wallet.issue.openid4vci.OpenId4VciManager
import eu.europa.ec.eudi.wallet.issue.openid4vci.IssueEvent
import eu.europa.ec.eudi.wallet.issue.openid4vci.Offer
import eu.europa.ec.eudi.wallet.issue.openid4vci.OfferResult
import java.util.Base64
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ReceiveDocument(
    private val wallet: WalletHandle,
    openId4VciManagerHandle: OpenId4VciManagerHandle
) {

    private val TAG = "ReceiveDocument"
    /**
     * The manager is taken from the handle once, and both offer resolution and issuance go through
     * it.
     */
    private val openId4VciManager : OpenId4VciManager = openId4VciManagerHandle.openId4VciManager

    private fun base64UrlDecodeToString(b64url: String): String {
        // Restores the padding that base64url drops: a length of 10 gives (4 - 2) % 4 = 2, so "=="
        // is appended, and a length of 8 gets none. A length of 4n+1 gets three "=" and the
        // decoder throws IllegalArgumentException.
        val pad = (4 - b64url.length % 4) % 4
        val b64 = b64url.replace('-', '+').replace('_', '/') + "=".repeat(pad)
        val bytes = Base64.getDecoder().decode(b64)
        return String(bytes, Charsets.UTF_8)
    }

    private suspend fun issueOne(
        offerUri: String,
        offered: Offer.OfferedDocument
    ): IssuedCredentialSummary {
        // Completed from the event callback by the first issued document, or at Finished with the
        // last failure; every completing branch checks isCompleted, so only the first decides.
        val deferred = CompletableDeferred<IssuedCredentialSummary>()
        // Keeps the cause of the latest DocumentFailed, and each later failure overwrites it. The
        // event callback and the awaiting coroutine share it only through this variable and the
        // deferred.
        var failure: ReceiveDocumentError? = null
        openId4VciManager.issueDocumentByOfferUri(offerUri, null) { event ->
            when (event) {
                is IssueEvent.Started -> {
                    // The offered parameter is only logged here, because issuance itself is driven
                    // by the offer URI.
                    Log.d(TAG, "Issuance started for offered document: $offered")
                }
                is IssueEvent.DocumentRequiresCreateSettings -> {
                    // Builds creation settings from the wallet defaults with the one-time-use
                    // policy, and event.resume hands them back so that issuance can go on.
                    val document = wallet.wallet.getDefaultCreateDocumentSettings(event.offeredDocument, null, 1, CreateDocumentSettings.CredentialPolicy.OneTimeUse)
                    event.resume(document)
                }
                is IssueEvent.DocumentIssued -> {
                    // Derive UI-friendly fields from stored SD-JWT
                    val sdjwtDoc = wallet.wallet.getDocumentById(event.documentId) as? IssuedDocument
                    val sdJwtString = (sdjwtDoc?.data as? SdJwtVcData)?.sdJwtVc
                    if (sdJwtString == null || sdjwtDoc == null) {
                        // A document that is not an IssuedDocument holding SdJwtVcData, such as
                        // one in another format, ends the wait with SummaryBuildFailed.
                        if (!deferred.isCompleted) deferred.completeExceptionally(
                            ReceiveDocumentError.SummaryBuildFailed(IllegalStateException("Missing SdJwtVcData"))
                        )
                    } else {
                        val result = makeSummaryFromSdJwtCompat(sdJwtString, sdjwtDoc.id)
                        if (!deferred.isCompleted) deferred.complete(result)
                    }
                }
                is IssueEvent.Finished -> {
                    // Runs when the whole offer is done: if nothing has completed the deferred
                    // yet, the last recorded failure is raised, and with no failure NoIssuedDocs
                    // is raised.
                    if (!deferred.isCompleted) deferred.completeExceptionally(failure ?: ReceiveDocumentError.NoIssuedDocs)
                }
                is IssueEvent.DocumentFailed -> {
                    // Not terminal: the issuance goes on with the offer's next document.
                    failure = ReceiveDocumentError.IssueFailed(event.cause)
                }
                else -> {}
            }
        }
        // Suspends until one of the event branches completes the deferred, so the result is the
        // first issued document's summary or an error.
        return deferred.await()
    }

    /**
     * Main flow: resolve offer → try each offered document in turn until one is issued.
     */
    suspend fun acceptOffer(
        uriOffer: String
    ): IssuedCredentialSummary {
        // Resolve offer
        val offer = receiveOffer(uriOffer)

        // Gather offered documents from offer
        val docTypes = offer.offeredDocuments

        // An offer with no documents is rejected before any issuance is started.
        if (docTypes.isEmpty()) throw ReceiveDocumentError.NoDocTypesInOffer

        var caughtIssueFailure: ReceiveDocumentError.IssueFailed? = null

        // One issuance of the offer tries its documents in order and returns the first summary; its
        // failure ends the loop, as a second issuance by URI would issue the whole offer again.
        for (docType in docTypes) {
            try {
                val summary = issueOne(uriOffer, docType)
                return summary
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it stops the coroutine rather than being
                // wrapped as an issue failure.
                throw e
            } catch (t: Throwable) {
                // Wraps any other error, including a ReceiveDocumentError thrown from issueOne.
                caughtIssueFailure = ReceiveDocumentError.IssueFailed(t)
                break
            }
        }

        if (caughtIssueFailure != null) {
            throw ReceiveDocumentError.SummaryBuildFailed(caughtIssueFailure)
        }
        throw ReceiveDocumentError.NoIssuedDocs
    }

    fun makeSummaryFromSdJwtCompat(
        sdJwt: String,
        fallbackId: String
    ): IssuedCredentialSummary {
        val parts = sdJwt.split("~")
        require(parts.isNotEmpty()) { "Invalid SD-JWT: empty" }
        // An SD-JWT is the issuer-signed JWT followed by "~"-separated disclosures, so the first
        // part is the JWT.
        val jwt = parts.first()
        val segments = jwt.split(".")
        // The payload is the second dot-separated segment, so a JWT with no dot fails with
        // IllegalStateException.
        val payloadSeg = segments.getOrNull(1) ?: error("Invalid SD-JWT: missing JWT payload")
        val payloadJson = base64UrlDecodeToString(payloadSeg)
        // A payload that is not a JSON object throws IllegalArgumentException here.
        val payload = Json.parseToJsonElement(payloadJson).jsonObject

        // Parse disclosures -> map
        val discMap = mutableMapOf<String, String>()
        // runCatching skips any segment that does not decode to a JSON array, such as the empty
        // segment after a trailing "~" or a key-binding JWT, without failing the summary.
        parts.drop(1).forEach { dSeg ->
            runCatching {
                val json = base64UrlDecodeToString(dSeg)
                val arr = Json.parseToJsonElement(json).jsonArray
                // Object-property disclosures are [salt, name, value]. Two-element array-element
                // disclosures fail this check and are ignored.
                if (arr.size >= 3) {
                    val key = arr[1].jsonPrimitive.content
                    val value = arr[2]
                    // Store plain string for string primitives, else JSON string
                    val asString = (value as? JsonPrimitive)?.takeIf { it.isString }?.content ?: value.toString()
                    // When two disclosures share a claim name, the later one wins.
                    discMap[key] = asString
                }
            }
        }

        val vct = payload["vct"]?.jsonPrimitive?.contentOrNull
        val vcObj = payload["vc"]?.jsonObject
        // Unlike the disclosures, payload fields of an unexpected JSON shape, such as a non-array
        // "type", throw out of this method.
        val types = vcObj?.get("type")?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }
            ?: emptyList()

        // The vct claim wins. Otherwise, for a type list of ["VerifiableCredential",
        // "DriverLicense"] the result is "DriverLicense", and with no usable type it is
        // "Credential".
        val credentialType = vct
            ?: types.firstOrNull { it != "VerifiableCredential" }
            ?: "Credential"

        // The top-level iss claim is preferred over vc.issuer, and the issuer stays null when
        // neither is a string.
        val credentialIssuer: String? = payload["iss"]?.jsonPrimitive?.contentOrNull
            ?: vcObj?.get("issuer")?.jsonPrimitive?.contentOrNull

        val subject = vcObj?.get("credentialSubject")?.jsonObject
        // The order is subject name, then first and last names from the subject or the
        // disclosures, then a disclosed name, then "Unknown name". For example, a first name of
        // "Ana" alone gives "Ana".
        var nameOnCredential = subject?.get("name")?.jsonPrimitive?.contentOrNull
            ?: run {
                val first = subject?.get("firstName")?.jsonPrimitive?.contentOrNull
                    ?: discMap["firstName"]
                val last = subject?.get("lastName")?.jsonPrimitive?.contentOrNull
                    ?: discMap["lastName"]
                val combined = listOfNotNull(first, last).joinToString(" ").trim()
                combined.ifEmpty { discMap["name"] ?: "Unknown name" }
            }

        // The id passed in is the wallet's stored document id, so the summary refers to the saved
        // document.
        return IssuedCredentialSummary(
            fallbackId,
            credentialType,
            credentialIssuer,
            nameOnCredential
        )
    }

    // Convenience alias for acceptOffer
    suspend fun receive(
        uriOffer: String
    ): IssuedCredentialSummary = acceptOffer(uriOffer)


    // Resolves the credential offer behind the given URI
    suspend fun receiveOffer(
        uriOffer: String
    ): Offer = suspendCancellableCoroutine { cont ->
        openId4VciManager.resolveDocumentOffer(uriOffer, null, object : OpenId4VciManager.OnResolvedOffer {
            override fun onResult(result: OfferResult) {
                when (result) {
                    is OfferResult.Failure -> {
                        // The isActive checks keep a late callback from resuming a continuation
                        // that was already cancelled. A failed resolution surfaces as InvalidOffer
                        // carrying the library's cause.
                        if (cont.isActive) cont.resumeWithException(ReceiveDocumentError.InvalidOffer(result.cause))
                    }
                    is OfferResult.Success -> {
                        val w = result.offer
                        // Logs the number of offered documents and the transaction-code spec
                        // before returning the offer.
                        Log.d(TAG, "Received offer with ${w.offeredDocuments.size} docs, txCodeSpec=${w.txCodeSpec}")
                        if (cont.isActive) cont.resume(w)
                    }
                }
            }
        })

    }

}
