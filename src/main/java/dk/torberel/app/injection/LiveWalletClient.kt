/*
 * Wraps the wallet SDK session from WalletSessionManager behind WalletClient and turns SDK
 * failures into failed Results or fallback values. Issuance takes two calls. beginIssuance creates
 * an unsigned document with a holder key. completeIssuance signs a proof with that key, fetches
 * the credential and stores it into the same document. For sharing, the sender calls
 * generatePresentation and then generateQrFrames, and the receiver passes each scanned frame to
 * parsePayload, which collects parts in frames until a session is whole. Verifier presentations
 * call preparePresentation first, then submitPresentation with the session it returned.
 */
package dk.torberel.app.injection

import android.content.Context
import android.net.Uri
import com.torrifen.walletsdk.api.IssuedDocumentHandle
import com.torrifen.walletsdk.api.dewa.CredentialProof
import com.torrifen.walletsdk.api.dewa.CredentialRequest
import com.torrifen.walletsdk.api.dewa.NetworkModuleDewa
import com.torrifen.walletsdk.api.did.DidKey
import com.torrifen.walletsdk.api.oidc.oidc4vp.RemotePresentation
import com.torrifen.walletsdk.secureqr.QrRenderer
import com.torrifen.walletsdk.secureqr.SecureQRQrPayloadService
import com.torrifen.walletsdk.secureqr.TransportPayloadEncoder
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import java.util.Date

/**
 * The wallet of the signed-in user ([WalletSessionManager]) through the wallet SDK: credentials issued from
 * drafts, listed, loaded and deleted; shared as SecureQR frames; presented to verifiers over OpenID4VP.
 */
internal class LiveWalletClient(
    private val context: Context,
    private val walletSessionManager: WalletSessionManager,
) : WalletClient {
    /** SecureQR frames received so far, by session id: frame index -> part. */
    private val frames = HashMap<String, MutableMap<Int, String>>()

    /**
     * Any failure, including getting the session, counts as an empty wallet.
     */
    override suspend fun hasCredentials(): Boolean =
        runCatching { walletSessionManager.getSession().documentManager.listDocuments().isNotEmpty() }.getOrDefault(false)

    /**
     * A missing document becomes a NoSuchElementException inside the failed Result.
     */
    override suspend fun loadCredential(credentialId: String): Result<IssuedDocumentHandle> = runCatching {
        walletSessionManager.getSession().documentManager.getDocument(credentialId)
            ?: throw NoSuchElementException("No credential $credentialId")
    }

    /**
     * deleteDocument returning false becomes an IllegalStateException failure.
     */
    override suspend fun deleteCredential(credentialId: String): Result<Unit> = runCatching {
        check(walletSessionManager.getSession().documentManager.deleteDocument(credentialId)) { "Credential $credentialId not deleted" }
    }

    /**
     * Also an empty list when anything fails.
     */
    override suspend fun getIssuedCredentials(): List<String> =
        runCatching { walletSessionManager.getSession().documentManager.listDocuments().map { it.getId() } }.getOrDefault(emptyList())

    /** A new document with one holder key, its did:key and key alias: the draft that [completeIssuance] has issued. */
    override suspend fun beginIssuance(docType: String): Result<CredentialDraft> = runCatching {
        // Nothing is issued yet; the draft keeps this unsigned document so that completeIssuance
        // can sign with its key and store into it.
        val unsigned = walletSessionManager.getSession().documentManager.createSdJwtDocument(docType)
        CredentialDraft(
            did = DidKey.jwkToP256PublicKey(unsigned.getFirstPublicKey()),
            docId = unsigned.id,
            docType = docType,
            keyId = unsigned.getPublicKeyAlias(),
            unsignedDocument = unsigned,
        )
    }

    /**
     * Proves possession of the draft's key to the issuer (a JWT for [audience] from [issuer] with the issuer's
     * [nonce]), asks the issuer's credential endpoint for the credential and stores it; the result is its id.
     */
    override suspend fun completeIssuance(
        draft: CredentialDraft,
        nonce: String,
        audience: String,
        issuer: String,
        accessToken: String
    ): Result<String> = runCatching {
        val session = walletSessionManager.getSession()
        val unsigned = requireNotNull(draft.unsignedDocument) { "The draft has no document" }
        val header = JWSHeader.Builder(JWSAlgorithm.ES256).type(JOSEObjectType.JWT).keyID(draft.did).build()
        val now = System.currentTimeMillis()
        // The proof expires five minutes after now (now plus 300000 ms), and its subject is the
        // same did as the header's key id.
        val claims = JWTClaimsSet.Builder().issuer(issuer).audience(audience).subject(draft.did)
            .issueTime(Date(now)).expirationTime(Date(now + 5 * 60_000)).claim("nonce", nonce).build()
        val unsignedJwt = SignedJWT(header, claims)
        // Only the signing input (base64url header, a dot, base64url claims) is signed with the
        // draft's holder key.
        val signature = unsigned.signPoP(unsignedJwt.signingInput, null)
        // The compact JWS is assembled by hand: the signing input, a dot, and base64url of r
        // followed by s, each made exactly 32 bytes, 64 in all.
        val proof = "${String(unsignedJwt.signingInput, Charsets.US_ASCII)}.${Base64URL.encode(fixed(signature.r) + fixed(signature.s))}"

        val response = NetworkModuleDewa.getApiService(context, session.walletSdkOptions.issuerUrl)
            .CredentialRequest("Bearer $accessToken", CredentialRequest(draft.docType, CredentialProof(listOf(proof))))
        // A non-2xx reply from the issuer fails the Result with its HTTP code.
        check(response.isSuccessful) { "Credential request failed: HTTP ${response.code()}" }
        val credentials = response.body()?.credentials?.map { it.credential.trim() }.orEmpty()
        // A missing body or credentials list gives an empty list, which this check rejects, as it
        // does more than one credential.
        require(credentials.size == 1) { "Expected 1 credential, got ${credentials.size}" }
        session.documentManager.storeIssuedDocument(unsigned, credentials).getId()
    }

    /** The credential with only the selected disclosures, bound to the holder's key, in SecureQR transport form. */
    override suspend fun generatePresentation(credentialId: String, selectedDisclosureKeys: Set<String>): Result<String> = runCatching {
        val document = loadCredential(credentialId).getOrThrow()
        // An SD-JWT is the issuer JWT, then the disclosures, then an optional key-binding JWT, all
        // joined by tildes; empty parts, such as the one after a trailing tilde, are dropped.
        val parts = requireNotNull(document.getSdJwtVc()) { "Credential $credentialId is no SD-JWT VC" }.split("~").filter { it.isNotEmpty() }
        // A part with exactly two dots is a JWT, so a stored key-binding JWT is left out. Each
        // disclosure decodes from base64url to a JSON array whose index 1 is the claim name, and a
        // part that fails to decode is dropped. Example: jwt, d1 (name given_name), d2 (name
        // birthdate) with {given_name} selected give "jwt~d1~".
        val disclosures = parts.drop(1).filter { part ->
            part.count { it == '.' } != 2 && runCatching {
                org.json.JSONArray(String(android.util.Base64.decode(part, android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP))).getString(1)
            }.getOrNull() in selectedDisclosureKeys
        }
        // The rebuilt string ends in a tilde and goes to the SDK with the current time in seconds.
        SecureQRQrPayloadService().makeV2TransportPayload(
            document, (listOf(parts.first()) + disclosures).joinToString("~", postfix = "~"), System.currentTimeMillis() / 1000, 300)
    }

    /**
     * The frames' session id is what parsePayload later groups them by.
     */
    override suspend fun generateQrFrames(presentation: String, targetBytesPerQR: Int): Result<PresentationQrSession> = runCatching {
        val chunks = QrRenderer().render(presentation, targetBytesPerQR)
        PresentationQrSession(chunks.sessionId, chunks.frames)
    }

    /** One scanned SecureQR frame: the whole presentation once every frame of its session is in. */
    override fun parsePayload(payload: String): ExchangeResult {
        // The prefix is rewritten so that Uri yields a hierarchical URI whose query can be read; a
        // frame looks like mDLQR:v2?id=…&n=…&m=…&d=….
        val uri = runCatching { Uri.parse(payload.trim().replace("mDLQR:v2?", "mdlqr://v2?")) }.getOrNull() ?: return ExchangeResult.Invalid
        val id = uri.getQueryParameter("id")
        val index = uri.getQueryParameter("n")?.toIntOrNull()
        val total = uri.getQueryParameter("m")?.toIntOrNull()
        val part = uri.getQueryParameter("d")
        // n is the 1-based frame index and m the frame count. An m of 0, an n outside 1..m, or any
        // other prefix is invalid.
        if (!payload.trim().startsWith("mDLQR:v2?") || id == null || index == null || total == null || part == null || index !in 1..total) {
            return ExchangeResult.Invalid
        }
        // The part is stored and the map copied under one lock. A repeated index overwrites its
        // part, so the count is of distinct frames.
        val received = synchronized(frames) { frames.getOrPut(id) { HashMap() }.apply { put(index, part) }.toMap() }
        // Example: with m=3, frames 1 and 3 give Incomplete(id, 2, 3); frame 2 then completes the
        // session.
        if (received.size < total) return ExchangeResult.Incomplete(id, received.size, total)
        synchronized(frames) { frames.remove(id) }
        // Parts are joined in index order, not arrival order. The session is already gone, so a
        // decode failure returns Invalid and the frames cannot be retried.
        return runCatching { ExchangeResult.Complete(TransportPayloadEncoder.decode((1..total).joinToString("") { received.getValue(it) })) }
            .getOrDefault(ExchangeResult.Invalid)
    }

    /**
     * Discards every partly received session.
     */
    override fun clearSession() {
        synchronized(frames) { frames.clear() }
    }

    /** The verifier's request as the fields it asks for; null when the wallet holds nothing it asks for. */
    override suspend fun preparePresentation(url: String, languageCode: String): Result<PresentationSession?> = runCatching {
        val session = walletSessionManager.getSession()
        val preview = RemotePresentation(session.walletHandle, context, session.walletSdkOptions)
            .inspectRequest(normalizeOpenIdUrl(url, BUILD_TYPE), languageCode)
        // A null preview, or one asking for no fields, gives a null session. Only the raw URL and
        // language are kept, and submitPresentation hands them to the SDK again.
        preview?.takeIf { it.requestedFields.isNotEmpty() }?.let {
            PresentationSession(
                verifierName = it.verifierName,
                disclosedFields = it.requestedFields.map { field -> DisclosedField(field.id, field.displayName, field.credentialType, field.isRequired) },
                underlyingSession = RemotePresentationDraft(url, languageCode),
            )
        }
    }

    /** Sends the presentation the user approved; the result carries the verifier's redirect, if any. */
    override suspend fun submitPresentation(session: PresentationSession): Result<PresentationSubmissionResult?> = runCatching {
        // A session not made by preparePresentation fails here with a ClassCastException inside
        // the Result.
        val draft = session.underlyingSession as RemotePresentationDraft
        val walletSession = walletSessionManager.getSession()
        val authenticate = AuthenticateLambda()
        // The SDK's authenticate callback goes through AuthenticateLambda with a block that passes
        // the crypto object on to send. onSuccess does nothing, because the redirect returned by
        // handle is the result.
        val redirect = RemotePresentation(walletSession.walletHandle, context, walletSession.walletSdkOptions).handle(
            qrCodeData = normalizeOpenIdUrl(draft.url, BUILD_TYPE),
            language = draft.languageCode,
            askConsent = AskConsentLambda(),
            authenticate = { cryptoObject, send -> authenticate(cryptoObject) { send(cryptoObject) } },
            onSuccess = {},
        )
        PresentationSubmissionResult(redirect)
    }

    /**
     * Makes an ECDSA integer exactly 32 bytes: a 33-byte value keeps its last 32 bytes, and a
     * 31-byte value gets one zero byte in front.
     */
    private fun fixed(bytes: ByteArray): ByteArray =
        if (bytes.size >= 32) bytes.copyOfRange(bytes.size - 32, bytes.size) else ByteArray(32 - bytes.size) + bytes

    private companion object {
        /**
         * Passed to normalizeOpenIdUrl for every verifier URL.
         */
        const val BUILD_TYPE = "release"
    }
}
