package com.torrifen.walletsdk.secureqr

import com.torrifen.walletsdk.api.IssuedDocumentHandle
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import java.security.MessageDigest
import java.util.Date
import java.util.UUID
import org.multipaz.crypto.EcSignature
import qrcodec.Base64UrlCodec

class SecureQRPresentationBuilder(
    private val nonce: String? = null,
    private val aud: String = "hardcoded-audience"
) {

    /**
     * Converts the ECDSA signature to the raw JWS form: r || s, each left-padded to 32 bytes.
     */
    private fun toRawSignature(sig: EcSignature): ByteArray {
        val rBytes = padToLength(sig.r, 32)  // R component
        val sBytes = padToLength(sig.s, 32)  // S component
        return rBytes + sBytes
    }

    /** Left-pad to exact byte length (no-op if already longer). */
    private fun padToLength(bytes: ByteArray, targetLength: Int): ByteArray {
        if (bytes.size >= targetLength) return bytes
        val out = ByteArray(targetLength)
        System.arraycopy(bytes, 0, out, targetLength - bytes.size, bytes.size)
        return out
    }

    /**
     * Computes sd_hash: base64url of the SHA-256 digest over the presentation
     * without the KB-JWT.
     */
    private fun computeSdHash(noKbPresentation: String): String {
        // Ensure the trailing '~' that precedes the KB-JWT, per spec
        val withTrailingTilde = if (noKbPresentation.endsWith("~")) noKbPresentation else "$noKbPresentation~"
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(withTrailingTilde.toByteArray(Charsets.UTF_8))
        return Base64UrlCodec.encode(digest)
    }
    private fun isValidJwt(part: String): Boolean {
        return part.count { it == '.' } == 2 && part.split('.').all { it.isNotBlank() }
    }
    // ===================== KB-JWT (using Nimbus) =====================

    /**
     * Signs the KB-JWT with ES256 using Nimbus and doc.sign(...).
     * Converts the returned ECDSA signature to raw r||s (64 bytes) for the JWS signature.
     */
    private suspend fun signKbJwtEs256(doc: IssuedDocumentHandle, claims: JWTClaimsSet): String {
        val header = JWSHeader.Builder(JWSAlgorithm.ES256)
            .type(JOSEObjectType("kb+jwt"))
            .build()

        val signedKbJwt = SignedJWT(header, claims)     // unsigned JWT
        val signingInput = signedKbJwt.signingInput // base64url(header).base64url(claims) — no signature yet
        val jwsSignature = doc.sign(signingInput)

        // Construct JWT string (header.payload.signature)
        val h = signedKbJwt.header.toBase64URL()   // base64url(header)
        val c = signedKbJwt.payload.toBase64URL()    // base64url(claims)
        val s = Base64URL.encode(toRawSignature(jwsSignature)) // base64url(raw signature)

        return "$h.$c.$s"
    }


    private fun normalizePresentation(input: String): String {
        val parts = input.split("~")
            .filter { it.isNotBlank() } // <-- handles double ~~ like trailing ~

        if (parts.isEmpty()) return ""

        val issuerJwt = parts.first()
        val rest = parts.drop(1) // disclosures + maybe KB-JWT

        // If last element is a KB-JWT (JWT), remove it
        val maybeDisclosures =
            if (rest.isNotEmpty() && isValidJwt(rest.last())) rest.dropLast(1) else rest

        // Rebuild with single '~' separators
        return buildString {
            append(issuerJwt)
            maybeDisclosures.forEach {
                append("~")
                append(it)
            }
        }
    }
    // ===================== Public: Assemble Presentation =====================

    /**
     * Build the final SD-JWT+KB (issuer JWT + disclosures + KB-JWT) for transmission.
     * - audience defaults to a fixed value; without a given nonce each KB-JWT gets a fresh random one.
     * - sd_hash = base64url(SHA-256(issuerJWT + "~" + disclosures...)).
     * - KB-JWT "iat" is derived from the provided issuedAt (seconds -> ms).
     */
    suspend fun buildPresentationWithKeyBinding(
        doc: IssuedDocumentHandle,
        sdJwtPresentationWithoutKb: String,
        issuedAt: Long,
        validitySeconds: Int
    ): String {
        val normalizedSdJwt = normalizePresentation(sdJwtPresentationWithoutKb)
        val sdHash = computeSdHash(normalizedSdJwt)
        val issuedAtMs = issuedAt * 1000
        val claims = JWTClaimsSet.Builder()
            .claim("nonce", nonce ?: UUID.randomUUID().toString())
            .claim("aud", aud)
            .notBeforeTime(Date(issuedAtMs))  // nbf
            .issueTime(Date(issuedAtMs))  // iat
            .expirationTime(Date((issuedAt + validitySeconds) * 1000))
            .claim("sd_hash", sdHash)
            .build()

        val kbJwt = signKbJwtEs256(doc, claims)
        return "$normalizedSdJwt~$kbJwt"
    }

}
