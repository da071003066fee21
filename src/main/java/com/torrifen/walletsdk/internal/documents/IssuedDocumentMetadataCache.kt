/*
 * Keeps cached issued-document metadata as one JSON file per document id under the app's no-backup
 * files directory. Every get, put and remove switches to the IO dispatcher and then takes one
 * shared mutex, so file access through this instance never interleaves. A file that fails to
 * decode is deleted and reported as a miss.
 */
package com.torrifen.walletsdk.internal.documents

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

internal class IssuedDocumentMetadataCache(context: Context) {
    /**
     * Unknown keys are skipped on read, and values equal to their defaults are left out of the
     * written JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = false
    }
    private val mutex = Mutex()
    private val cacheDir = File(context.noBackupFilesDir, "walletsdk/document-metadata-cache")

    private fun documentFile(documentId: String): File = File(cacheDir, "${documentId.encode2()}.json")

    suspend fun get(documentId: String): CachedIssuedDocumentMetadata? = withContext(Dispatchers.IO) {
        mutex.withLock {
            val file = documentFile(documentId)
            if (!file.exists()) return@withLock null
            // An unreadable cache entry is discarded
            runCatching {
                json.decodeFromString<CachedIssuedDocumentMetadata>(file.readText())
            }.getOrElse {
                file.delete()
                null
            }
        }
    }

    suspend fun put(documentId: String, value: CachedIssuedDocumentMetadata) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // mkdirs creates the nested cache path on the first write, so a get before any put
                // simply misses.
                if (!cacheDir.exists()) cacheDir.mkdirs()
                val file = documentFile(documentId)
                file.writeText(json.encodeToString(value))
            }
        }
    }

    suspend fun remove(documentId: String): Boolean = withContext(Dispatchers.IO) {
        mutex.withLock {
            val file = documentFile(documentId)
            // Returns false when no file existed for the id or the delete failed.
            file.delete()
        }
    }
}
