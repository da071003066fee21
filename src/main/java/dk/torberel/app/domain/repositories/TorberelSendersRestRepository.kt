/*
 * Loads senders from the Api. Each user's list is cached in a CacheStore keyed by user id, while
 * single senders and search results are fetched directly. Key 0 stands for the signed-in user.
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.network.Api
import dk.torberel.app.storage.base.CacheStore

/** The senders from the backend; each user's list is cached in a file. */
class TorberelSendersRestRepository(
    private val context: Context,
    private val api: Api,
    private val gson: Gson,
    private val cacheManager: StorageInitializer
) : SenderRepository {

    // key: the user id, 0 for the signed-in user
    private val store by lazy {
        CacheStore<Int, List<Sender.TorberelSender>>(cacheManager, context, gson, "sender_store.json",
            object : TypeToken<Map<Int, List<Sender.TorberelSender>>>() {}.type) { userId ->
            val response = api.getAllSenders(userId.takeIf { it != 0 })
            if (response.isSuccessful) response.body() else null
        }
    }

    /**
     * Uses fetch rather than load, and a null becomes a RuntimeException.
     */
    override suspend fun getSenders(userId: Int): List<Sender.TorberelSender> =
        store.fetch(userId) ?: throw RuntimeException("Senders could not be loaded")

    /**
     * A null user id uses key 0. A null result is passed on, not thrown.
     */
    override suspend fun getSendersCached(cached: Boolean, userId: Int?): List<Sender.TorberelSender>? =
        store.load(cached, userId ?: 0)

    /**
     * Null when the request fails.
     */
    override suspend fun getSenderDetail(id: Long): Sender.TorberelSender? = api.getSender(id).body()

    override suspend fun searchSenders(search: String): List<Sender.TorberelSender> {
        val response = api.searchSenders(search)
        if (!response.isSuccessful) throw RuntimeException("Sender search failed")
        // A failed search throws; a successful one without a body gives an empty list.
        return response.body() ?: emptyList()
    }
}
