/*
 * Caches remote logo images as PNG files in the app cache directory, keyed by a SHA-256 hex digest
 * of the URL. The suspending loader reads the disk file first. Only on a miss does it download
 * from a rewritten URL, decode the image and write it back. The synchronous reader only looks at
 * disk. A blank URL, a non-2xx response or a thrown error yields null, not an exception.
 */
package dk.torberel.feature.home.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object WidgetLogoCache {
    suspend fun loadOrFetch(context: Context, url: String?): Bitmap? {
        return withContext(Dispatchers.IO) {
            if (url.isNullOrBlank()) return@withContext null

            // The key is the URL as passed in, not the normalized request URL, so loadCachedBitmap
            // finds the file that this method stored for the same input.
            val cacheFile = cacheFile(context, url)
            if (cacheFile.exists()) {
                return@withContext BitmapFactory.decodeFile(cacheFile.absolutePath)
            }

            // runCatching turns network, parsing and file exceptions into null, and onFailure logs
            // them.
            runCatching {
                val requestUrl = normalizeUrl(url)
                val connection = (URL(requestUrl).openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = 5_000
                    readTimeout = 5_000
                    doInput = true
                }
                try {
                    val responseCode = connection.responseCode
                    if (responseCode !in 200..299) {
                        Log.d("TorberelWidget", "WidgetLogoCache fetch skipped(url=$requestUrl, responseCode=$responseCode)")
                        return@runCatching null
                    }

                    connection.inputStream.use { input ->
                        val bytes = input.readBytes()
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        // Only a decodable image is written. Undecodable bytes return null and
                        // leave no file, so the next call tries the download again.
                        if (bitmap != null) {
                            cacheFile.parentFile?.mkdirs()
                            cacheFile.outputStream().use { output ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                            }
                        }
                        bitmap
                    }
                } finally {
                    // This runs after a successful read, after the non-2xx early return and after
                    // an exception.
                    connection.disconnect()
                }
            }
                .onFailure { throwable ->
                Log.d("TorberelWidget", "WidgetLogoCache fetch failed(url=$url)", throwable)
            }
                .getOrNull()
        }
    }

    /**
     * This reads disk on the calling thread and never uses the network, so a miss returns null
     * until loadOrFetch has stored the file.
     */
    fun loadCachedBitmap(context: Context, url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        val cacheFile = cacheFile(context, url)
        return if (cacheFile.exists()) BitmapFactory.decodeFile(cacheFile.absolutePath) else null
    }

    // Rebuilds the URL with every query parameter kept except "type", which is forced to "1".
    private fun normalizeUrl(url: String): String {
        // If parsing or rebuilding throws, the input URL is returned unchanged.
        return runCatching {
            val builder = Uri.parse(url).buildUpon()
            builder.clearQuery()

            // Names and values are read from the original string because clearQuery emptied the
            // builder. All repeated values are kept in order, so "a?x=1&type=2&x=3" becomes
            // "a?x=1&x=3&type=1".
            Uri.parse(url).queryParameterNames.forEach { name ->
                if (name != "type") {
                    Uri.parse(url).getQueryParameters(name).forEach { value ->
                        builder.appendQueryParameter(name, value)
                    }
                }
            }

            builder.appendQueryParameter("type", "1")
            builder.build().toString()
        }.getOrDefault(url)
    }

    private fun cacheFile(context: Context, url: String): File {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(url.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        // SHA-256 gives 32 bytes at two hex digits each, so every URL maps to a 64-character name
        // plus ".png".
        return File(File(context.cacheDir, "widget-logo-cache"), "$digest.png")
    }
}
