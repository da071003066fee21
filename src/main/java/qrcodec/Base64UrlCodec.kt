package qrcodec

import app.codec.encodeBase64Unpadded

/** Base64url without padding, as JOSE and the SecureQR payloads use it. */
object Base64UrlCodec {
    fun encode(bytes: ByteArray): String = bytes.encodeBase64Unpadded()
}
