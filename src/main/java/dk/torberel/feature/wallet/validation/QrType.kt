package dk.torberel.feature.wallet.validation

import android.net.Uri

/**
 * What a scanned or handed-in code asks of the wallet: a verifier's OpenID4VP request to approve, a
 * presented credential to verify, or nothing it knows.
 */
sealed interface QrType {
    data class ApproveRequest(val value: String) : QrType

    data class Verification(val value: String) : QrType

    data object Unknown : QrType

    companion object {
        private val requestSchemes = setOf("openid4vp", "eudi-openid4vp", "mdoc-openid4vp", "haip")

        /** A request is a URL of an OpenID4VP scheme or one naming a request; a credential is an SD-JWT or a JWT. */
        fun from(value: String): QrType {
            val text = value.trim()
            val uri = runCatching { Uri.parse(text) }.getOrNull()
            return when {
                uri?.scheme?.lowercase() in requestSchemes -> ApproveRequest(text)
                uri?.isHierarchical == true && (uri.getQueryParameter("request_uri") != null || uri.getQueryParameter("request") != null) -> ApproveRequest(text)
                text.contains('~') || text.substringBefore('~').split('.').size == 3 -> Verification(text)
                else -> Unknown
            }
        }
    }
}
