/*
 * Streams a file as an OkHttp request body and calls onProgress after each chunk handed to the
 * sink.
 */
package common

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** A file upload body that reports the share of the file written so far, from 0.0 to 1.0. */
class ProgressRequestBody(
    private val file: File,
    private val mimeType: String,
    private val onProgress: (Double) -> Unit
) : RequestBody() {
    override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        file.source().use { source ->
            while (true) {
                // Reads at most 8192 bytes per pass; -1 marks the end of the file.
                val read = source.read(sink.buffer, 8192)
                if (read < 0) break
                written += read
                sink.flush()
                // Flushing first ties progress to bytes pushed out. For example, a 20000-byte file
                // reports 0.4096, 0.8192 and then 1.0.
                onProgress(if (total > 0) written.toDouble() / total else 1.0)
            }
        }
    }
}
