/*
 * Issues SD-JWT credentials and stores them in the wallet. issueDocument first creates an unsigned
 * document, either single or a pack, through the wallet document manager. The document's PoP
 * signers then each sign an ES256 proof JWT, using iss, aud and nonce decoded from the access
 * token's payload. The proofs are posted with the bearer token to the issuer's credential
 * endpoint, and the returned credentials are checked and stored against that same unsigned
 * document. Each attempt, whether it succeeds or fails, is recorded through the transaction
 * logger.
 */
package com.torrifen.walletsdk.internal.documents

import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JOSEObjectType
import kotlinx.coroutines.sync.Semaphore
import android.content.Context
import android.util.Base64
import android.util.Log
import com.torrifen.walletsdk.api.IssuedDocumentHandle
import com.torrifen.walletsdk.api.UnsignedDocumentHandle
import com.torrifen.walletsdk.api.dewa.CredentialProof
import com.torrifen.walletsdk.api.dewa.CredentialRequest
import com.torrifen.walletsdk.api.dewa.CredentialResponse
import com.torrifen.walletsdk.api.dewa.NetworkModuleDewa
import com.torrifen.walletsdk.api.did.DidKey
import com.torrifen.walletsdk.api.documents.WalletCreateDocumentSettings
import com.torrifen.walletsdk.api.documents.WalletDocumentManager
import com.torrifen.walletsdk.api.logging.WalletTransactionDocument
import com.torrifen.walletsdk.api.logging.WalletTransactionEvent
import com.torrifen.walletsdk.api.logging.WalletTransactionLogger
import com.torrifen.walletsdk.api.logging.WalletTransactionStatus
import com.torrifen.walletsdk.model.JwtClaims
import com.nimbusds.jose.util.Base64URL
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.multipaz.crypto.EcSignature
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Internal use only.
 * Issues SD-JWT credentials and stores them in the wallet.
 */
internal class CredentialIssuanceManager(
    private val walletDocumentManager: WalletDocumentManager,
    private val appContext: Context,
    private val transactionLogger: WalletTransactionLogger,
) {

    private val logTag = "WalletSDK"

    /**
     * Creates a signed JWT proof from the given claims and public key.
     *
     * @param claims The claims taken from the access token (iss, aud, nonce)
     * @param issuedAtSeconds The issue time of the proof, in seconds
     * @param publicKey The public key to encode in the JWT
     * @param sign Suspend function that signs a byte array and returns the EC signature
     * @return A signed JWT string in format "header.payload.signature", or an empty string if it cannot be built
     */
    private suspend fun createProofJwt(
        claims: JwtClaims,
        issuedAtSeconds: Long,
        publicKey: org.multipaz.crypto.EcPublicKey,
        sign: suspend (ByteArray) -> EcSignature
    ): String {
            // The returned string is used as both the kid header and the sub claim of the proof.
            val didKey = DidKey.jwkToP256PublicKey(publicKey)
            val signInput = buildJwtSigningInput(claims, didKey, issuedAtSeconds)
            // The bytes passed to sign are the raw "header.payload" signing input, not a hash, so
            // any hashing is left to the sign function.
            val digest = signInput.signingInput

            val sig = sign(digest)
            // buildSignedJwt turns any exception into an empty string, so a proof in the request
            // list can be empty rather than the call failing.
            return buildSignedJwt(sig, signInput)
    }

    /**
     * Signs batchSize proofs concurrently, one per PoP signer, all sharing the same claims and
     * issue time. awaitAll returns them in signer order and fails the whole scope if any signing
     * throws. For example, batchSize 10 with 12 signers uses the first 10 signers, with at most 4
     * signing at once.
     */
    private suspend fun createProofJwts(
        unsignedDocument: UnsignedDocumentHandle,
        batchSize: Int,
        claims: JwtClaims,
        issuedAtSeconds: Long
    ): List<String> = coroutineScope {
        val signers = unsignedDocument.delegate.getPoPSigners().toList()
        // The IllegalArgumentException thrown here reaches issueDocument's runCatching and becomes
        // a failed Result.
        require(signers.size >= batchSize) {
            "Expected at least $batchSize PoP signers, got ${signers.size}"
        }

        // Bounded concurrency: at most 4 signers at a time
        val sem = Semaphore(minOf(batchSize, 4))

        val jobs = signers.take(batchSize).map { signer ->
            async {
                // Every async job starts at once but waits here for a permit, so the limit is
                // enforced here and not at launch.
                sem.acquire()
                try {
                    val pubKeyJwk = signer.keyInfo.publicKey
                    createProofJwt(
                        claims = claims,
                        issuedAtSeconds = issuedAtSeconds,
                        publicKey = pubKeyJwk,
                        sign = { message -> signer.signPoP(message, null) }
                    )
                } finally {
                    // Releasing in finally frees the permit even when signing throws or the scope
                    // is cancelled, so the remaining jobs cannot hang.
                    sem.release()
                }
            }
        }

        jobs.awaitAll()
    }


    /**
     * Builds an unsigned SignedJWT whose signingInput is what the PoP key signs.
     */
    private fun buildJwtSigningInput(
        claims: JwtClaims,
        didKey: String,
        issuedAtSeconds: Long
    ): com.nimbusds.jwt.SignedJWT {
        val header = JWSHeader.Builder(com.nimbusds.jose.JWSAlgorithm.ES256)
            .type(JOSEObjectType.JWT)
            .keyID(didKey)
            .build()

        // JWT times are given in milliseconds and the proof is valid for five minutes. For
        // example, issuedAtSeconds 1000 gives iat 1000 and exp 1300.
        val claimsSet = com.nimbusds.jwt.JWTClaimsSet.Builder()
            .issuer(claims.iss)
            .audience(claims.aud)
            .issueTime(Date(issuedAtSeconds * 1000))
            .expirationTime(Date((issuedAtSeconds + 5 * 60) * 1000))
            .claim("nonce", claims.nonce)
            .subject(didKey)
            .build()

        return com.nimbusds.jwt.SignedJWT(header, claimsSet)
    }

    /**
     * Requests a credential from the DEWA API.
     *
     * @param accessToken The access token for authorization
     * @param credentialConfigurationId The credential configuration identifier
     * @param unsignedDocument The unsigned document whose signers create the proofs
     * @param batchSize The number of credentials requested
     * @param context Android context used to create the API service
     * @param baseUrl The DEWA API base URL
     * @return CredentialResponse on success
     * @throws IllegalStateException if the access token has no claims, the API returns an error response
     * or the response body is empty
     */
    private suspend fun credentialRequest(
        accessToken: String,
        credentialConfigurationId: String,
        unsignedDocument: UnsignedDocumentHandle,
        batchSize: Int,
        context: Context,
        baseUrl: String
    ): CredentialResponse {
        // parseClaims returns null on any decode or missing-field error, and that null surfaces
        // here as this exception.
        val claims = parseClaims(accessToken) ?: throw IllegalStateException("Claims are null in access token")
        // Taking one timestamp up front gives every proof in a batch identical iat and exp.
        val issuedAtSeconds = System.currentTimeMillis() / 1000
        // A batchSize of 0 or 1 takes the single-proof path.
        val proofs = if (batchSize > 1) {
            createProofJwts(unsignedDocument, batchSize, claims, issuedAtSeconds)
        } else {
            val signers = unsignedDocument.delegate.getPoPSigners()
            // first() throws NoSuchElementException when the document has no signers.
            val single = signers.first()
            val pubKey = single.keyInfo.publicKey
            listOf(
                createProofJwt(
                    claims = claims,
                    issuedAtSeconds = issuedAtSeconds,
                    publicKey = pubKey,
                    sign = { message -> single.signPoP(message, null) }
                )
            )
        }

        val request = CredentialRequest(
            credential_configuration_id = credentialConfigurationId,
            proof = CredentialProof(proofs)
        )

        val service = NetworkModuleDewa.getApiService(context, baseUrl)
        val authHeader = "Bearer $accessToken"

        val response = service.CredentialRequest(
            authHeader = authHeader,
            body = request
        )

        if (!response.isSuccessful) {
            val errText = response.errorBody()?.string().orEmpty()
            // The error body is appended after a dash only when it is not blank, for example "HTTP
            // 400 – {...}". Otherwise the message ends after the code.
            throw IllegalStateException("CredentialRequest failed: HTTP ${response.code()} ${errText.takeIf { it.isNotBlank() }?.let { "– $it" } ?: ""}")
        }

        // A successful status with no body is still treated as a failure.
        return response.body() ?: throw IllegalStateException("Empty credential response body")
    }

    /**
     * Records one Issuance event. Document and issuer names are looked up in the default locale's
     * language, and a failed lookup simply leaves that name null.
     */
    private fun logIssuanceEvent(
        vct: String,
        result: Result<IssuedDocumentHandle>
    ) {
        val issuedDocument = result.getOrNull()
        val locale = Locale.getDefault().language
        val documentName = issuedDocument?.let { runCatching { it.localizedName(locale) }.getOrNull() }
        val issuerName = issuedDocument?.let { runCatching { it.issuerDisplayName(locale) }.getOrNull() }
        val document = WalletTransactionDocument(
            format = "vc+sd-jwt",
            vct = vct.takeIf { it.isNotBlank() },
            displayName = documentName?.takeIf { it.isNotBlank() },
            issuerName = issuerName?.takeIf { it.isNotBlank() },
        )
        // Wrapping the log call means a logging failure can never change the issuance result
        // returned to the caller.
        runCatching {
            transactionLogger.log(
                WalletTransactionEvent.Issuance(
                    id = issuedDocument?.getId() ?: UUID.randomUUID().toString(),
                    timestamp = System.currentTimeMillis(),
                    status = if (result.isSuccess) {
                        WalletTransactionStatus.Completed
                    } else {
                        WalletTransactionStatus.Error
                    },
                    documents = listOf(document),
                )
            )
        }
    }

    /**
     * Decodes the second dot-separated segment as base64url JSON without checking the signature.
     * All seven fields are required, because getString and getLong throw when a key is missing,
     * which yields null.
     */
    private fun parseClaims(jwt: String): JwtClaims? {
        return try {
            val parts = jwt.split(".")
            if (parts.size >= 2) {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE))
                val json = JSONObject(payload)
                JwtClaims(
                    iss = json.getString("iss"),
                    iat = json.getLong("iat"),
                    exp = json.getLong("exp"),
                    aud = json.getString("aud"),
                    nonce = json.getString("nonce"),
                    types = json.getString("types"),
                    format = json.getString("format")
                )
            } else null
        } catch (e: Exception) {
            Log.e(logTag, "Error extracting claims from JWT", e)
            null
        }
    }

    /**
     * Left-pads with zero bytes, so a 31-byte r becomes one zero byte followed by the 31 original
     * bytes. Arrays already at or above the target length are returned unchanged.
     */
    private fun padToLength(bytes: ByteArray, targetLength: Int): ByteArray {
        if (bytes.size >= targetLength) return bytes
        val padded = ByteArray(targetLength)
        System.arraycopy(bytes, 0, padded, targetLength - bytes.size, bytes.size)
        return padded
    }

    /**
     * An ES256 JWS signature is the fixed 64-byte concatenation of r and s, each 32 bytes,
     * base64url-encoded, not the DER form.
     */
    fun buildSignedJwt(ecSignature: EcSignature, signedJWT: com.nimbusds.jwt.SignedJWT): String {
        return try {
            // Ensure r and s are properly padded to 32 bytes
            val rPadded = padToLength(ecSignature.r, 32)
            val sPadded = padToLength(ecSignature.s, 32)

            // Concatenate r and s into a single signature component
            val rawSignature = rPadded + sPadded
            val signature = Base64URL.encode(rawSignature)

            // signingInput already holds "header.payload", so appending the signature yields the
            // full compact JWT.
            val header = String(signedJWT.signingInput, Charsets.US_ASCII)
            "$header.$signature"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Runs on the IO dispatcher and wraps every failure in the returned Result, including network,
     * signing, validation and storage errors. Each call is logged once, on success or failure.
     */
    suspend fun issueDocument(
        baseUrl: String,
        accessToken: String,
        vct: String,
        batchSize: Int,
        settings: WalletCreateDocumentSettings
    ): Result<IssuedDocumentHandle> = withContext(Dispatchers.IO) {
                runCatching {
                    val unsigned: UnsignedDocumentHandle =
                        if (batchSize <= 1)
                            walletDocumentManager.createSdJwtDocument(vct, settings)
                        else
                            walletDocumentManager.createSdJwtPackDocument(vct, settings, batchSize)
                    // vct is also sent as the credential configuration id of the request.
                    val resp = credentialRequest(accessToken, vct, unsigned, batchSize, appContext, baseUrl)

                    val encodedCredentials = resp.credentials
                        .map { c -> c.credential.trim() }

                    // An empty list fails the Result. For a pack, the count must equal batchSize,
                    // while a single-document request accepts any non-empty count.
                    require(encodedCredentials.isNotEmpty()) { "Issuer returned no credentials" }
                    if (batchSize > 1) {
                        require(encodedCredentials.size == batchSize) {
                            "Expected $batchSize credentials, got ${encodedCredentials.size}"
                        }
                    }

                    // Credentials are stored in the order the issuer returned them, against the
                    // unsigned document whose signers produced the proofs.
                    walletDocumentManager.storeIssuedDocument(unsigned, encodedCredentials)
                }.also { result ->
                    logIssuanceEvent(vct, result)
                }
            }

}
