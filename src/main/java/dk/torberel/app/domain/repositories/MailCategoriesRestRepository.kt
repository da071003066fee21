/*
 * Loads the mail category folder list through a JSON-backed CacheStore, either from the cache or
 * freshly from the API. getFolders stores the user id in a field before touching the store,
 * because the store's fetch lambda reads that field rather than its key argument.
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.network.Api
import dk.torberel.app.storage.base.CacheStore

class MailCategoriesRestRepository(
    private val context: Context,
    private val api: Api,
    private val gson: Gson,
    private val cacheManager: StorageInitializer
) : FolderRepository2 {


    private val mailCategoryStore by lazy {
        createMailCategoryStore()
    }

    private var userId: Int? = null // current user id, used by the store's fetch

    private fun createMailCategoryStore() : CacheStore<Long, List<Folder>> {
        val cacheType = object : TypeToken<Map<Long, List<Folder>>>() {}.type
        return CacheStore(
            cacheManager,
            context,
            gson,
            "mail_category_store.json",
            cacheType, { id ->

                val resp = api.getMailCategories(userId )
                // A non-successful response yields null instead of throwing.
                if(resp.isSuccessful) resp.body() else null
            })
    }

    override suspend fun getFolders(cached: Boolean, userId: Int?): List<Folder> {

        this.userId = userId
        // cached picks the store's get over a fresh fetch; both always use the single key 0L, and
        // a null from either becomes an empty list.
        val folders = if(cached) mailCategoryStore.get(0L) else mailCategoryStore.fetch(0L)
        return folders ?: emptyList()
    }
}
