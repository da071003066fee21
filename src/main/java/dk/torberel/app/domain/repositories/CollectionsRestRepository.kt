/*
 * Loads the sender collections through one CacheStore, created on first use, that holds a single
 * entry under the fixed key "collections".
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.network.Api
import dk.torberel.app.storage.base.CacheStore

/** The sender collections from the backend, cached in a file. */
class CollectionsRestRepository(
    private val context: Context,
    private val api: Api,
    private val gson: Gson,
    private val cacheManager: StorageInitializer
) : CollectionRepository {

    private val store by lazy {
        CacheStore<String, List<CollectionContainer>>(cacheManager, context, gson, "collection_store.json",
            object : TypeToken<Map<String, List<CollectionContainer>>>() {}.type) {
            // The loader ignores the key and fetches every collection; a failed response yields
            // null.
            val response = api.getCollections()
            if (response.isSuccessful) response.body() else null
        }
    }

    /**
     * A null from the store becomes a RuntimeException.
     */
    override suspend fun getCollections(cached: Boolean): List<CollectionContainer> =
        store.load(cached, "collections") ?: throw RuntimeException("Collections could not be loaded")
}
