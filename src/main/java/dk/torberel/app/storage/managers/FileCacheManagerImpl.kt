package dk.torberel.app.storage.managers

import android.content.Context
import com.google.gson.Gson
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.storage.base.Cache

/**
 * Keeps track of the file-backed caches (each CacheStore registers itself when it is made), so
 * that logging out can empty them and delete their files.
 */
class FileCacheManagerImpl(private val context: Context, private val gson: Gson) : StorageInitializer {
    private val caches = mutableListOf<Cache>()

    @Synchronized
    override fun initialize(store: Cache) {
        caches += store
    }

    /** Empties every cache and deletes its file, as on log-out. */
    @Synchronized
    override fun reset() {
        caches.forEach {
            it.clear()
            it.deleteFile()
        }
    }

    /** Empties the caches in memory; their files stay. */
    @Synchronized
    override fun release() {
        caches.forEach { it.clear() }
    }
}
