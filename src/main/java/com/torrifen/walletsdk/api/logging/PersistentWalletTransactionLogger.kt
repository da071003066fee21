/*
 * Records wallet transaction events as one JSON object per line in a file under the app's
 * no-backup files directory, and can list them, delete one by id, or clear them all. All file
 * access shares one lock object, so appends and rewrites in this instance never interleave. list,
 * delete and deleteAll run on the IO dispatcher, while log writes on the caller's thread. Blank
 * lines and lines that fail to decode are skipped when reading.
 */
package com.torrifen.walletsdk.api.logging

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File

/**
 * File-backed wallet logger storing events in JSONL (one JSON object per line).
 */
class PersistentWalletTransactionLogger(
    context: Context,
    fileName: String = DEFAULT_FILE_NAME,
) : WalletTransactionLogger {
    /**
     * Lines with extra fields or relaxed JSON still decode, and the "type" field selects the
     * WalletTransactionEvent subtype.
     */
    private val json =
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            classDiscriminator = "type"
        }

    private val lock = Any()

    /**
     * With the default name this is noBackupFilesDir/walletsdk/wallet_tx_log.jsonl.
     */
    private val file: File = File(context.noBackupFilesDir, "walletsdk/$fileName")

    init {
        // Creating the walletsdk directory lets appendText create the file on the first log call;
        // the result is not checked.
        file.parentFile?.mkdirs()
    }

    suspend fun list(): List<WalletTransactionEvent> =
        withContext(Dispatchers.IO) {
            synchronized(lock) {
                if (!file.exists()) {
                    // A missing file reads as no events.
                    return@withContext emptyList()
                }
                file.useLines { lines ->
                    lines
                        .mapNotNull { line ->
                            if (line.isBlank()) return@mapNotNull null
                            // A corrupt line becomes null and is dropped, so one bad line does not
                            // fail the whole list.
                            runCatching { json.decodeFromString<WalletTransactionEvent>(line) }.getOrNull()
                        }.toList()
                }
            }
        }

    override fun log(event: WalletTransactionEvent) {
        // Encoding happens outside the lock, and an event that fails to encode is dropped without
        // writing.
        val line = runCatching { json.encodeToString(event) + "\n" }.getOrNull() ?: return
        synchronized(lock) {
            runCatching {
                // appendText creates the file if needed; I/O errors are swallowed, so log never
                // throws.
                file.appendText(line)
            }
        }
    }

    suspend fun delete(id: String): Boolean =
        withContext(Dispatchers.IO) {
            synchronized(lock) {
                if (!file.exists()) return@synchronized false
                val lines = file.readLines()
                // Blank lines and the matching event are dropped; any change rewrites the file.
                val keep =
                    lines.filter { line ->
                        if (line.isBlank()) return@filter false
                        // A line that cannot be decoded passes the filter and is kept.
                        val event = runCatching { json.decodeFromString<WalletTransactionEvent>(line) }.getOrNull()
                        event == null || event.id != id
                    }
                // For example, four event lines with one matching id leave three, so the file is
                // rewritten.
                if (keep.size != lines.size) {
                    // The trailing newline keeps the next appended event on its own line; an empty
                    // result writes an empty file.
                    file.writeText(keep.joinToString(separator = "\n", postfix = if (keep.isEmpty()) "" else "\n"))
                    true
                } else {
                    false
                }
            }
        }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            synchronized(lock) {
                if (file.exists()) {
                    // The directory remains, so a later log call recreates the file.
                    file.delete()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FILE_NAME: String = "wallet_tx_log.jsonl"
    }
}
