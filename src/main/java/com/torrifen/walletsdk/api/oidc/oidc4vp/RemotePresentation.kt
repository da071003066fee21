package com.torrifen.walletsdk.api.oidc.oidc4vp

import eu.europa.ec.eudi.iso18013.transfer.TransferEvent
import eu.europa.ec.eudi.iso18013.transfer.response.DisclosedDocument
import eu.europa.ec.eudi.iso18013.transfer.response.DisclosedDocuments
import eu.europa.ec.eudi.iso18013.transfer.response.DocItem
import eu.europa.ec.eudi.iso18013.transfer.response.RequestProcessor
import eu.europa.ec.eudi.iso18013.transfer.response.device.MsoMdocItem
import eu.europa.ec.eudi.wallet.document.format.MsoMdocData
import eu.europa.ec.eudi.wallet.document.format.SdJwtVcData
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import dk.torberel.app.R
import com.torrifen.walletsdk.WalletSdkOptions
import com.torrifen.walletsdk.api.WalletHandle
import com.torrifen.walletsdk.api.oidc.oidc4vp.metadata.DewaPresentationSession
import com.torrifen.walletsdk.api.oidc.oidc4vp.metadata.TypeMetadataClient
import com.torrifen.walletsdk.model.ConsentPromptData
import com.torrifen.walletsdk.model.EscalationLvl
import com.torrifen.walletsdk.utils.getLocalizedLabel
import eu.europa.ec.eudi.wallet.document.IssuedDocument
import eu.europa.ec.eudi.wallet.transfer.openId4vp.OpenId4VpRequest
import eu.europa.ec.eudi.wallet.transfer.openId4vp.SdJwtVcItem
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.multipaz.securearea.AndroidKeystoreKeyUnlockData
import org.multipaz.securearea.AndroidKeystoreSecureArea
import wallet.transactionlog.PresentationState
import androidx.biometric.BiometricPrompt

/** Errors thrown to caller are always [RemotePresentationException]. Internal SDK exceptions are mapped via [RemotePresentationErrorMapper.fromThrowable]. */
private fun mapToSdkException(t: Throwable): RemotePresentationException = RemotePresentationErrorMapper.fromThrowable(t)

/**
 * Entry point for handling **AlvoTo (OID4VP)** presentations.
 *
 * `RemotePresentation` encapsulates the flow for a QR/deep-link request: resolving which
 * credential(s)/attribute(s) to disclose, obtaining user consent, authenticating with the
 * credential's keystore key, and sending the response back to the verifier.
 *
 * **Main capabilities**
 * - Start a remote presentation from a provided URI and listen for the resulting transfer events.
 * - Match requested items against the documents available in the wallet.
 * - Fetch type metadata and claim display names from the trusted type metadata registries.
 * - Present a **consent prompt** summarizing transaction data and fields to share.
 * - Run **authentication** with the credential's crypto object before the response is sent.
 * - Build and send the disclosure response to the verifier.
 * - Support an upgrade flow that skips consent and authentication.
 *
 * **Typical usage**
 * ```
 * val handler = RemotePresentation(wallet, context, options)
 *
 * // 1) Parse and inspect the request (optional if not shown in UI)
 * val preview: PresentationRequestPreview? = handler.inspectRequest(incomingUri)
 *
 * // 2) If consented, proceed with consent + auth + send
 * val redirect: String? = handler.handle(
 *   qrCodeData = incomingUri,
 *   askConsent = { prompt -> showConsentScreen(prompt) },
 *   authenticate = { cryptoObject, send -> biometricAuth(cryptoObject, send) },
 *   onSuccess = { /* navigate to success */ },
 *   upgrade = false,
 *   language = "en"
 * )
 *
 * // If the verifier returned a redirect URI, follow it if needed
 * if (redirect != null) openUrl(redirect)
 * ```
 *
 * **Parameters**
 * - [wallet]: Handle to the underlying wallet.
 * - [context]: Android context used for localized labels and resources.
 * - [options]: SDK options providing verifiers and trusted type metadata registries.
 *
 * **Related classes**
 * - [PresentationRequestPreview] — lightweight descriptor for UI (verifier, fields).
 * - [DewaPresentationSession] — holds fetched type metadata, display names, and transaction data.
 *
 * @see inspectRequest for parsing and preparing a human-friendly preview.
 * @see handle for running consent, auth, and sending the response.
 */
class RemotePresentation(private val wallet: WalletHandle, private val context: Context, private val options: WalletSdkOptions) {

    /**
     * Internal coroutine scope for launching request handlers.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    /** Log tag for this class. */
    val tag = "RemotePresentation"

    /**
     * Extracts the `request_uri` query parameter from a deep link/URL string.
     *
     * @param qrCodeData Full URL string containing query params.
     * @return The decoded `request_uri` value or `null` if absent/unparseable.
     */
    private fun extractRequestUri(qrCodeData: String): String? {
        // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs such as
        // "mailto:x"; the catch turns that into null.
        return try {
            val uri = Uri.parse(qrCodeData)
            uri.getQueryParameter("request_uri")
        } catch (e: Exception) {
            Log.e(tag, "Failed to extract request_uri", e)
            null
        }
    }

    private fun logThrowableChain(prefix: String, throwable: Throwable?) {
        var current = throwable
        var depth = 0
        // The depth cap of 8 bounds long or cyclic cause chains. The stack trace is attached only
        // at depth 0, since that trace already prints its causes.
        while (current != null && depth < 8) {
            Log.e(tag, "$prefix cause[$depth]=${current::class.java.name}: ${current.message}", current.takeIf { depth == 0 })
            current = current.cause
            depth++
        }
    }

    /**
     * Extracts the set of verifiable type identifiers present in the matched documents of
     * a processed OID4VP request.
     *
     * For `mso_mdoc`, the verifiable type is `docType`.
     * For `dc+sd-jwt`, the verifiable type is `vct`.
     *
     * @param processed The processed request containing matched documents and requested items.
     * @return Distinct set of verifiable types used for registry fetches.
     */
    private fun extractVctsFromProcessedRequest(processed: RequestProcessor.ProcessedRequest.Success): Set<String> {
        // Insertion order is kept and repeats are dropped when several items share a type.
        val res = LinkedHashSet<String>()
        processed.requestedDocuments.forEach { m ->
            val doc = wallet.wallet.getDocumentById(m.documentId) as? IssuedDocument ?: return@forEach
            when (val format = doc.data) {
                is SdJwtVcData -> res.add(format.format.vct)
                is MsoMdocData -> res.add(format.format.docType)
            }
        }
        return res
    }

    /**
     * Computes a consolidated map of **verifiable type → human-readable claim labels** that will be
     * disclosed for a given processed OID4VP request.
     *
     * - SD-JWT claim paths are mapped to display names through [DewaPresentationSession.displayNameForPath].
     * - mdoc element identifiers are mapped to localized labels.
     * - Any other item falls back to its string form.
     *
     * Only documents that were actually matched in the wallet are considered.
     *
     * @param processedRequest The processed OID4VP request carrying matched documents and requested items.
     * @param dewaSession The prepared session providing display names.
     * @return A map keyed by verifiable type to an order-preserving list of field labels.
     * Blank labels are omitted.
     *
     * ### Notes
     * - If multiple documents map to the same type, their labels are merged into one list.
     * - Labels are not de-duplicated.
     */
    private fun buildRequestedClaimsByType(
        processedRequest: RequestProcessor.ProcessedRequest.Success,
        dewaSession: DewaPresentationSession
    ): Map<String, List<String>> {
        val out = LinkedHashMap<String, MutableList<String>>()

        processedRequest.requestedDocuments.forEach { m ->
            val doc = wallet.wallet.getDocumentById(m.documentId) as? IssuedDocument ?: return@forEach
            // A `when` used as an expression with no else must be exhaustive, so SdJwtVcData and MsoMdocData are
            // all the subtypes the compiler accepts here.
            val typeKey: String = when (val b = doc.data) {
                is SdJwtVcData -> b.format.vct
                is MsoMdocData -> b.format.docType
            }

            // Blank labels are dropped, and order follows the iteration of m.requestedItems.keys.
            val labels = m.requestedItems.keys.map { key ->
                when (key) {
                    is SdJwtVcItem -> dewaSession.displayNameForPath(typeKey, key.path) // sd-jwt path → localized display name
                    is MsoMdocItem -> getLocalizedLabel(context, key.elementIdentifier) // mdoc attribute → localized name
                    else -> key.toString() // fallback
                }
            }
                .filterNot { it.isBlank() }

            // A type whose labels are all blank gets no entry, so a missing key does not mean the
            // type went unmatched.
            if (labels.isNotEmpty()) {
                out.getOrPut(typeKey) { mutableListOf() }.addAll(labels)
            }
        }

        return out
    }

    /**
     * Returns the items to disclose without duplicates. An SD-JWT path starting with `vc`
     * is preceded by the `vc` path itself.
     */
    private fun expandDisclosedItems(items: List<DocItem>): List<DocItem> {
        val result = ArrayList<DocItem>()
        val seen = LinkedHashSet<String>()

        fun addItem(item: DocItem) {
            // Items are de-duplicated by a string key, not object equality. For example, path
            // ["vc","name"] gives "sdjwt:vc.name" and an MsoMdocItem gives "mdoc:" + namespace + "." + elementIdentifier.
            val key = when (item) {
                is SdJwtVcItem -> "sdjwt:" + item.path.joinToString(".")
                is MsoMdocItem -> "mdoc:" + item.namespace + "." + item.elementIdentifier
                else -> item.toString()
            }
            if (seen.add(key)) {
                result.add(item)
            }
        }

        for (item in items) {
            if (item is SdJwtVcItem) {
                // The empty check keeps first() from throwing. For example, paths [vc.a, vc.b]
                // produce [vc, vc.a, vc.b]; the parent is added once because its key is already
                // seen.
                if (item.path.isNotEmpty() && item.path.first() == "vc") {
                    addItem(SdJwtVcItem(listOf("vc")))
                }
            }
            addItem(item)
        }
        return result
    }

    // ────────────────────────────── PROCESS REQUEST ──────────────────────────────

    /**
     * Handles a processed OID4VP request end-to-end for the UI flows.
     *
     * This function:
     * 1) Resolves the underlying document(s) across the provided matched items.
     * 2) Builds the display names of the fields requested from the first document using [DewaPresentationSession].
     * 3) Resolves the type title through the session.
     * 4) (Unless [upgrade] == true) Prompts the user via [askConsent] using [ConsentPromptData].
     * 5) (Unless [upgrade] == true) Requests authentication via [authenticate]; the response is sent
     *    from the lambda handed to it.
     * 6) When [upgrade] == true, builds the disclosure payload and sends it directly.
     *
     * @param processedRequest Parsed and validated OID4VP request ready for disclosure.
     * @param askConsent Consent prompt callback. Receives [ConsentPromptData] and returns `true` if approved.
     * @param authenticate Auth callback. Receives the credential's crypto object and a suspending lambda
     * that builds and sends the response; returns `true` on success.
     * @param upgrade When `true`, the function skips consent and authentication and sends the disclosure directly.
     */
    private suspend fun handleProcessedRequestWithConsentAndAuth(
        processedRequest: RequestProcessor.ProcessedRequest.Success,
        askConsent: suspend (ConsentPromptData) -> Boolean,
        authenticate: suspend (BiometricPrompt.CryptoObject, suspend (BiometricPrompt.CryptoObject) -> Unit) -> Boolean,
        dewaSession: DewaPresentationSession,
        upgrade: Boolean = false
    ) {

        val matchedItems = processedRequest.requestedDocuments
        if (matchedItems.isEmpty()) {
            throw RemotePresentationException(RemotePresentationError.NoMatches)
        }

        // The prompt's type, title and field list come only from the first matched item and its
        // document. Every matched document is still disclosed by buildDisclosedDocuments.
        val fields = matchedItems.first()

        // Every matched item must resolve to an IssuedDocument, or the whole request fails with
        // NoMatches. The preview and label helpers skip such items instead.
        val matchedDocuments = matchedItems.map { item ->
            val doc = wallet.wallet.getDocumentById(item.documentId) as? IssuedDocument
                ?: throw RemotePresentationException(RemotePresentationError.NoMatches)
            item to doc
        }

        val doc = matchedDocuments.first().second

        val typeKey = when (val b = doc.data) {
            is SdJwtVcData -> b.format.vct
            is MsoMdocData -> b.format.docType
        }
        val requestedFields = fields.requestedItems.keys.map { key ->
            when (key) {
                is SdJwtVcItem -> dewaSession.displayNameForPath(typeKey, key.path)
                is MsoMdocItem -> getLocalizedLabel(context, key.elementIdentifier)
                else -> key.toString()
            }
        }

        val vct = dewaSession.vctTitle(typeKey)

        val tx = dewaSession.getTxData()
        // Only null falls back to the string resource; a blank name is shown as is.
        val txName: String = tx.name ?: context.getString(R.string.transaction_data)

        val escalation = tx.escalationLvl
        val escalationForPrompt = EscalationLvl.from(escalation)

        val prompt = ConsentPromptData(
            title = txName,
            sourceLabel = vct,
            purpose = tx.purpose,
            referenceTxt = tx.referenceTxt,
            logo = tx.logo,
            escalationLvl = escalationForPrompt,
            credentialType = typeKey,
            requestedAttributes = requestedFields
        )
        // Consent is asked before any credential or key is touched. On refusal, stopRemotePresentation() runs and
        // then UserCancelled is thrown.
        if (!upgrade) {
            val ok = askConsent(prompt)
            if (!ok) {
                // user cancelled consent
                wallet.wallet.presentationManager.stopRemotePresentation()
                throw RemotePresentationException(RemotePresentationError.UserCancelled)
            }
        }

        /**
         * Builds the disclosed documents for sending the final OID4VP response.
         *
         * For each matched `(requested document, issued document)` pair:
         * - Uses the credential's `AndroidKeystoreSecureArea` and `alias` to create
         *   the key unlock data for signing, except that the first document uses
         *   [firstUnlockData] when it is given.
         * - Collects the requested items (`keys`), expanded by [expandDisclosedItems], as the disclosure set.
         *
         * @throws RemotePresentationException if no credential can be resolved.
         */
        suspend fun buildDisclosedDocuments(firstUnlockData: AndroidKeystoreKeyUnlockData? = null): DisclosedDocuments {
            // Each document uses its own first credential. A document without credentials fails
            // with Unknown.
            val documents = matchedDocuments.mapIndexed { index, (req, issued) ->
                val credential = issued.credentials().firstOrNull()
                    ?: throw RemotePresentationException(RemotePresentationError.Unknown)
                // The `as` cast throws ClassCastException for any other secure area type. It is
                // not wrapped in RemotePresentationException here.
                val secureArea = credential.secureArea as AndroidKeystoreSecureArea
                val alias = credential.alias
                val keyUnlockData = if (index == 0 && firstUnlockData != null) firstUnlockData else AndroidKeystoreKeyUnlockData(secureArea, alias)

                // Expanded so a "vc" parent path is disclosed together with its children.
                val claims = expandDisclosedItems(req.requestedItems.keys.toList())
                DisclosedDocument(req.documentId, claims, keyUnlockData)
            }.toTypedArray()

            return DisclosedDocuments(*documents)
        }

        // The crypto object handed to authenticate comes from the first document's first
        // credential only. That document reuses this unlock data; the others get their own
        // inside buildDisclosedDocuments.
        val credential = doc.credentials().firstOrNull()
            ?: throw RemotePresentationException(RemotePresentationError.Unknown)
        val secureArea = credential.secureArea as AndroidKeystoreSecureArea
        val alias = credential.alias
        val keyUnlockData = AndroidKeystoreKeyUnlockData(secureArea, alias)
        if (!upgrade) {
            // A missing crypto object fails with Unknown before authenticate is ever called.
            val cryptoObject = keyUnlockData.cryptoObjectForSigning
                ?: throw RemotePresentationException(RemotePresentationError.Unknown)
            // The response is built and sent only inside this callback, so nothing reaches the
            // verifier unless authenticate invokes it. The argument passed in is ignored. A
            // failure to generate the response becomes DispatchFailed and a failure to send
            // becomes Network; both propagate out through authenticate.
            val authed: suspend (BiometricPrompt.CryptoObject) -> Unit = { _ ->
                val disclosedDocuments = buildDisclosedDocuments(keyUnlockData)
                val response = try {
                    processedRequest.generateResponse(disclosedDocuments).getOrThrow()
                } catch (t: Throwable) {
                    Log.e(tag, "generateResponse failed after auth", t)
                    throw RemotePresentationException(RemotePresentationError.DispatchFailed, t)
                }
                try {
                    wallet.wallet.presentationManager.sendResponse(response)
                } catch (t: Throwable) {
                    throw RemotePresentationException(RemotePresentationError.Network, t)
                }
            }
            // If authenticate returns true without having invoked the callback, nothing is sent
            // and this function still returns normally.
            val ok = authenticate(cryptoObject, authed)
            if (!ok) {
                // Same handling as a consent refusal: stopRemotePresentation() first, then UserCancelled.
                wallet.wallet.presentationManager.stopRemotePresentation()
                throw RemotePresentationException(RemotePresentationError.UserCancelled)
            }
            // Returning here keeps the direct-send path below from dispatching a second response
            // after authentication.
            return
        }

        // The upgrade path needs no crypto object; it builds and sends the response directly.
        val disclosedDocuments = buildDisclosedDocuments()
        val response = try {
            processedRequest.generateResponse(disclosedDocuments).getOrThrow()
        } catch (t: Throwable) {
            throw RemotePresentationException(RemotePresentationError.DispatchFailed, t)
        }

        try {
            wallet.wallet.presentationManager.sendResponse(response)
        } catch (t: Throwable) {
            Log.e(tag, "sendResponse failed during upgrade flow", t)
            throw RemotePresentationException(RemotePresentationError.Network, t)
        }
    }

    // ────────────────────────────── HANDLE ──────────────────────────────

    /**
     * High-level orchestrator that:
     * 1) Subscribes to the transfer events (request → process, redirect, response sent, error, disconnect),
     * 2) Starts the remote presentation for [qrCodeData],
     * 3) On a received request, loads type metadata and calls [handleProcessedRequestWithConsentAndAuth]
     *    with the provided interaction callbacks,
     * 4) Calls [onSuccess] once the flow has completed.
     *
     * @param qrCodeData Deep link or URL of the OID4VP request.
     * @param language Language code used for display names (defaults to `"en"`).
     * @param askConsent Consent callback (receives [ConsentPromptData]).
     * @param authenticate Auth callback (crypto object + lambda that sends the response).
     * @param onSuccess Called after the flow has completed.
     * @param upgrade When `true`, skip consent and authentication and dispatch directly.
     * @return The verifier-provided redirect URI, if any.
     */
    suspend fun handle(
        qrCodeData: String,
        language: String = "en",
        askConsent: suspend (ConsentPromptData) -> Boolean,
        authenticate: suspend (BiometricPrompt.CryptoObject, suspend (BiometricPrompt.CryptoObject) -> Unit) -> Boolean,
        onSuccess: () -> Unit,
        upgrade: Boolean = false
    ): String? {
        Log.d(tag, "Request URI: $qrCodeData")

        val uri = qrCodeData.toUri()

        // 1) Subscribe to events and signal 'done' on success/error
        var redirect: String? = null
        // Completed at most once; the isCompleted checks make later events no-ops. Redirect,
        // response-sent and Disconnected complete normally, Error completes with the mapped error.
        val done = CompletableDeferred<Unit>()
        val listener: (TransferEvent) -> Unit = { event ->
            try {
                when (event) {
                    is TransferEvent.RequestReceived -> {
                        // The work runs in this class's own Main.immediate scope, not the
                        // caller's. Cancelling handle therefore does not cancel a handler that has
                        // already launched.
                        scope.launch {
                            try {
                                val processedRequest = event.processedRequest.getOrThrow()
                                val request = event.request as OpenId4VpRequest
                                // first() throws NoSuchElementException on an empty list; the
                                // catch below maps it. A null list gives null criteria.
                                val docCriteria = request.resolvedRequestObject.transactionData?.first()
                                val vcts = extractVctsFromProcessedRequest(processedRequest)
                                val metadataClient = TypeMetadataClient()
                                val dewaSession = DewaPresentationSession(
                                    uiCulture = language,
                                    claimResolver = { clientId, vct ->
                                        metadataClient.fetchClaimDisplaysAnyRegistry(options.trustedTypeMetadataRegistries, clientId, vct)
                                    },
                                    titleResolver = { clientId, vct ->
                                        metadataClient.fetchTypeMetadataAnyRegistry(options.trustedTypeMetadataRegistries, clientId, vct)
                                    },
                                    txData = docCriteria
                                )

                                // Prefetch all required display info
                                dewaSession.preloadAllDisplays(vcts)

                                // A blank transaction name is mapped to null so the configured
                                // legal name is used instead. Both globals are set before consent,
                                // so they describe the request even when the user declines.
                                PresentationState.relyingParty = dewaSession.getTxData().name?.ifBlank { null }
                                    ?: resolveVerifierLegalName(request.resolvedRequestObject.client.id?.toString())
                                PresentationState.claimLabels = buildRequestedClaimsByType(processedRequest, dewaSession)

                                handleProcessedRequestWithConsentAndAuth(processedRequest, askConsent, authenticate, dewaSession, upgrade)
                            } catch (t: Throwable) {
                                // A normal return from the handler does not complete done, so
                                // after a send, handle keeps waiting for a later redirect,
                                // response-sent or disconnect event. Only a thrown error ends the
                                // wait here, and handle then rethrows it.
                                if (!done.isCompleted) done.completeExceptionally(mapToSdkException(t))
                            }
                        }
                    }
                    is TransferEvent.Redirect -> {
                        Log.d(tag, "Redirect: ${event.redirectUri}")
                        // Written from the listener and read only after done.await(), so the value
                        // returned is the last redirect seen before completion.
                        redirect = event.redirectUri.toString()
                        if (!done.isCompleted) done.complete(Unit)
                    }
                    is TransferEvent.ResponseSent -> {
                        Log.d(tag, "ResponseSent")
                        if (!done.isCompleted) done.complete(Unit)
                    }
                    is TransferEvent.Error -> {
                        if (!done.isCompleted) done.completeExceptionally(mapToSdkException(event.error))
                    }
                    is TransferEvent.Disconnected -> {
                        if (!done.isCompleted) done.complete(Unit)
                    }
                    else -> Unit
                }
            } catch (t: Throwable) {
                // No guard is needed: completeExceptionally on an already completed deferred
                // returns false and changes nothing.
                done.completeExceptionally(mapToSdkException(t))
            }
        }

        // 2) Register the listener and start the flow
        wallet.wallet.presentationManager.addTransferEventListener(listener)
        try {
            // The listener is registered before this call so that events raised during start are
            // not missed.
            wallet.wallet.presentationManager.startRemotePresentation(uri, null)
            // 3) Suspend until 'done' completes via the listener (success or error)
            done.await()
            // Also reached when a Disconnected event completes done without any response being sent.
            onSuccess()
            return redirect
        } catch (e: CancellationException) {
            // This catches coroutine cancellation (kotlinx's CancellationException is this type on
            // the JVM). stopRemotePresentation() runs before the cancellation is rethrown.
            wallet.wallet.presentationManager.stopRemotePresentation()
            throw e
        } catch (t: Throwable) {
            throw t
        } finally {
            // Runs on every outcome, so this listener receives no events after handle returns.
            wallet.wallet.presentationManager.removeTransferEventListener(listener)
        }
    }

    /**
     * Parses an OID4VP QR/deep link and builds a human-readable preview model.
     *
     * Steps:
     * 1) Clean `client_id` (strip the `decentralized_identifier:` prefix),
     * 2) Start the remote presentation and listen for the processed request,
     * 3) Prefetch type metadata and claim display names for all involved types,
     * 4) Produce a [PresentationRequestPreview] containing:
     * - `verifierLabel` (transaction name, verifier id, cleaned `client_id` or host),
     * - `requestedFields` with localized display names for mdoc/sd-jwt claims,
     * 5) Stop the presentation.
     *
     * @param qrCodeData The full deep link/URL of the request.
     * @param language Language code used for display names (defaults to `"en"`).
     * @return The preview for UI rendering, or `null` if the presentation disconnected first.
     */
    suspend fun inspectRequest(
        qrCodeData: String,
        language: String = "en"
    ): PresentationRequestPreview? {
        // ── 0) Clean client_id (accepted prefix)
        val orig = qrCodeData.toUri()
        val rawClientId = orig.getQueryParameter("client_id")
        // For example, "decentralized_identifier:abc" becomes "abc"; values without the prefix are
        // unchanged.
        val cleanClientId = rawClientId?.let { it.removePrefix("decentralized_identifier:") }

        // Query parameters are rebuilt by name. A repeated parameter keeps only its first value:
        // a=1&a=2 becomes a=1.
        val cleanedUri = orig.buildUpon().run {
            clearQuery()
            orig.queryParameterNames.forEach { name ->
                val value = if (name == "client_id") cleanClientId else orig.getQueryParameter(name)
                appendQueryParameter(name, value)
            }
            build()
        }
        val previewDeferred = CompletableDeferred<PresentationRequestPreview?>()

        val listener: (TransferEvent) -> Unit = { event ->
            try {
                when (event) {
                    is TransferEvent.RequestReceived -> {
                        scope.launch {
                            try {
                                val processed = event.processedRequest.getOrThrow()
                                val req = event.request as OpenId4VpRequest

                                val firstCriteria = req.resolvedRequestObject.transactionData?.first()

                                val vcts = extractVctsFromProcessedRequest(processed)
                                val metadataClient = TypeMetadataClient()
                                val dewaSession = DewaPresentationSession(
                                    uiCulture = language,
                                    claimResolver = { clientId, vct ->
                                        metadataClient.fetchClaimDisplaysAnyRegistry(options.trustedTypeMetadataRegistries, clientId, vct)
                                    },
                                    titleResolver = { clientId, vct ->
                                        metadataClient.fetchTypeMetadataAnyRegistry(options.trustedTypeMetadataRegistries, clientId, vct)
                                    },
                                    txData = firstCriteria
                                )

                                // Prefetch all required display info
                                dewaSession.preloadAllDisplays(vcts)
                                val tx = dewaSession.getTxData()

                                val fields = processed.requestedDocuments.flatMap { m ->
                                    val doc = wallet.wallet.getDocumentById(m.documentId) as? IssuedDocument
                                    // Unresolvable documents contribute no fields rather than
                                    // failing the preview.
                                    if (doc == null) {
                                        emptyList<RequestedFieldPreview>()
                                    } else {
                                        val typeKey = when (val b = doc.data) {
                                            is SdJwtVcData -> b.format.vct
                                            is MsoMdocData -> b.format.docType
                                        }

                                        // key holds the raw dotted path or element id, and label
                                        // holds the localized text. Every field is marked
                                        // required.
                                        m.requestedItems.keys.map { key ->
                                            val clientKey = when (key) {
                                                is SdJwtVcItem -> key.path.joinToString(".") // sd-jwt dotted path
                                                is MsoMdocItem -> key.elementIdentifier // mdoc element id
                                                else -> key.toString()
                                            }
                                            val localized = when (key) {
                                                is SdJwtVcItem -> dewaSession.displayNameForPath(typeKey, key.path)
                                                is MsoMdocItem -> getLocalizedLabel(context, key.elementIdentifier)
                                                else -> key.toString()
                                            }
                                            RequestedFieldPreview(
                                                id = clientKey,
                                                displayName = localized,
                                                credentialType = typeKey,
                                                isRequired = true
                                            )
                                        }
                                    }
                                }
                                // Only null falls through each step, so a blank transaction name
                                // is used as the label. cleanedUri is read here only for its host.
                                val label = tx.name ?: req.resolvedRequestObject.client.id?.toString() ?: cleanClientId ?: cleanedUri.host

                                if (!previewDeferred.isCompleted) {
                                    previewDeferred.complete(PresentationRequestPreview(
                                        verifierName = label,
                                        requestedFields = fields
                                    ))
                                }
                                // Called after the preview has been delivered. The error path
                                // below does not call it.
                                wallet.wallet.presentationManager.stopRemotePresentation()
                            } catch (t: Throwable) {
                                if (!previewDeferred.isCompleted) previewDeferred.completeExceptionally(mapToSdkException(t))
                            }
                        }
                    }
                    is TransferEvent.Error -> {
                        if (!previewDeferred.isCompleted) previewDeferred.completeExceptionally(mapToSdkException(event.error))
                    }
                    is TransferEvent.Disconnected -> {
                        // Completes with null when Disconnected arrives before a request has been
                        // processed.
                        if (!previewDeferred.isCompleted) previewDeferred.complete(null)
                    }
                    else -> Unit
                }
            } catch (t: Throwable) {
                if (!previewDeferred.isCompleted) previewDeferred.completeExceptionally(mapToSdkException(t))
            }
        }

        wallet.wallet.presentationManager.addTransferEventListener(listener)
        try {
            wallet.wallet.presentationManager.startRemotePresentation(orig, null)
            return previewDeferred.await()
        } catch (e: CancellationException) {
            wallet.wallet.presentationManager.stopRemotePresentation()
            throw e
        } finally {
            wallet.wallet.presentationManager.removeTransferEventListener(listener)
        }
    }

    /**
     * Resolves a human-friendly verifier/legal name from an OID4VP `client_id`.
     *
     * Resolution order:
     * 1) Strip the `decentralized_identifier:` prefix from the raw `client_id`.
     * 2) If the result is blank, return `null`.
     * 3) Find the first configured verifier whose `clientId`, with the same prefix stripped,
     *    equals it ignoring case.
     *
     * @param rawClientId The raw `client_id` from the OID4VP request (may include the prefix).
     * @return The verifier's legal name when matched and not blank; otherwise `null`.
     */
    private fun resolveVerifierLegalName(rawClientId: String?): String? {
        if (rawClientId == null) return null

        val prefix = "decentralized_identifier:"

        val datclientId = rawClientId.removePrefix(prefix)

        // For example, a bare "decentralized_identifier:" strips to blank and yields null.
        val clean = datclientId.ifBlank { null } ?: return null

        // The prefix is stripped on both sides and case is ignored, so a configured
        // "decentralized_identifier:ABC" matches a request for "abc". The first match wins.
        val client =
            options.verifiers.firstOrNull { client ->
                client.clientId.removePrefix(prefix).equals(clean, ignoreCase = true)
            }

        if (client != null) {
            val legal = client.legalName
            // A blank legal name yields null rather than a search for another matching verifier.
            if (legal != null && !legal.isBlank()) {
                return legal
            }
        }

        return null
    }

}
