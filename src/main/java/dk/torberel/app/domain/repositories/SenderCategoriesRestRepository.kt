/*
 * Loads sender categories and their senders from the Api, throwing RuntimeException when a call
 * fails or returns nothing. Category lists go through a CacheStore whose loader lambda calls the
 * Api and returns null on an unsuccessful response.
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.network.Api
import dk.torberel.app.storage.base.CacheStore

class SenderCategoriesRestRepository(
    private val context: Context,
    private val api: Api,
    private val gson: Gson,
    private val cacheManager: StorageInitializer,
) : SenderCategoriesRepository
{
    // Built lazily, so the CacheStore is not created until a category list is first requested.
    private val store: CacheStore<String, List<SenderCategory>> by lazy {
        CacheStore(cacheManager, context, gson, "sender_category_store.json", object: TypeToken<Map<String, List<SenderCategory>>>() {}.type)
        { key ->
            val res = api.getSenderCategories(key)
            if (res.isSuccessful)
                res.body()
            else null
        }
    }

    override suspend fun getSendersByCategory(catId: Long): SenderCategory
    {
        val res = api.getSenders(catId)
        if (res.isSuccessful)
        {
            // A successful response with an empty body and a failed response both end in
            // RuntimeException.
            return res.body() ?: throw RuntimeException("Unknown")
        }
        else throw RuntimeException()
    }

    override suspend fun getSenderCategories(cached: Boolean): List<SenderCategory>
    {
        if (cached)
            return store.get("private") ?: throw RuntimeException("dang")
        else
            return store.fetch("private") ?: throw RuntimeException("dang")
    }
}
