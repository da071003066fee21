package qrcodec

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID

/** A payload split over several QR codes: one "mDLQR:v2" frame per code, shown in turn. */
data class QrChunks(val sessionId: String, val frames: List<String>)

/**
 * Splits a payload into "mDLQR:v2?id=<session>&n=<index, from 1>&m=<total>&d=<url-encoded part>"
 * frames of at most [chunk]'s targetBytesPerQR payload characters each.
 */
object QrChunker {
    fun chunk(payload: String, targetBytesPerQR: Int): QrChunks {
        val sessionId = UUID.randomUUID().toString().substring(0, 8)
        val parts = payload.chunked(targetBytesPerQR.coerceAtLeast(1))
        val frames = parts.mapIndexed { i, part ->
            "mDLQR:v2?id=$sessionId&n=${i + 1}&m=${parts.size}&d=" + URLEncoder.encode(part, StandardCharsets.UTF_8.name())
        }
        return QrChunks(sessionId, frames)
    }
}
