/*
 * Turns an SD-JWT presentation without key binding into a transport string: the presentation
 * builder appends a signed KB-JWT, then TransportPayloadEncoder encodes the combined result.
 */
package com.torrifen.walletsdk.secureqr

import com.torrifen.walletsdk.api.IssuedDocumentHandle

class SecureQRQrPayloadService(
    private val presentationBuilder: SecureQRPresentationBuilder = SecureQRPresentationBuilder(),
    private val generator: QrRendererHolder = QrRendererHolder()
) {
    suspend fun makeV2TransportPayload(
        doc: IssuedDocumentHandle,
        sdJwtPresentationWithoutKb: String,
        issuedAt: Long,
        validitySeconds: Int
    ): String {
        // Normalizes the input, hashes it into sd_hash and has doc sign the KB-JWT, so this call
        // suspends while signing.
        val presentationWithKb = presentationBuilder.buildPresentationWithKeyBinding(
            doc, sdJwtPresentationWithoutKb, issuedAt, validitySeconds
        )
        return TransportPayloadEncoder.encode(presentationWithKb)
    }
}
