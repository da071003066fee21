/*
 * Turns a presentation string into a compact text payload and back: encode deflates the UTF-8
 * bytes at the strongest level and base64url-encodes them, and decode reverses both steps. Each
 * method owns its Deflater or Inflater and ends it in finally.
 */
package com.torrifen.walletsdk.secureqr

import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.Inflater
import qrcodec.Base64UrlCodec

/** The SecureQR v2 transport form of a presentation: its UTF-8 bytes deflated, in base64url without padding. */
object TransportPayloadEncoder {
    fun encode(presentation: String): String {
        val deflater = Deflater(Deflater.BEST_COMPRESSION).apply { setInput(presentation.toByteArray(Charsets.UTF_8)); finish() }
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        try {
            // Each deflate call fills at most the 1024-byte buffer, so the loop repeats until the
            // whole compressed stream is written.
            while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer))
        } finally {
            deflater.end()
        }
        return Base64UrlCodec.encode(out.toByteArray())
    }

    fun decode(payload: String): String {
        // java.util's URL decoder takes input without padding and throws IllegalArgumentException
        // on characters outside the base64url alphabet.
        val inflater = java.util.Base64.getUrlDecoder().decode(payload).let { bytes -> Inflater().apply { setInput(bytes) } }
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        try {
            while (!inflater.finished()) {
                val n = inflater.inflate(buffer)
                // Zero output while needing input means the data ended before the deflate stream
                // did; throwing stops an endless loop.
                if (n == 0 && inflater.needsInput()) throw IllegalArgumentException("Truncated payload")
                out.write(buffer, 0, n)
            }
        } finally {
            inflater.end()
        }
        return out.toString(Charsets.UTF_8.name())
    }
}
