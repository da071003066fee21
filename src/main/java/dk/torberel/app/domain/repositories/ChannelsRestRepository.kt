/*
 * Loads channels and channel content from the Api. Channel lists and home contents go through two
 * CacheStore instances, each built lazily on first use. Each store is given a loader that calls
 * the Api and yields the body on success or null otherwise, and the getters turn a null from a
 * store into a RuntimeException. Single channels, reference data and transaction ids go straight
 * to the Api.
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.sca.RequestTransactionId
import dk.torberel.app.domain.models.channel.sca.TransactionResponse
import dk.torberel.app.domain.models.home.HomeContent
import dk.torberel.app.network.Api
import dk.torberel.app.storage.base.CacheStore

/** The channels from the backend; the lists and home contents are cached in files. */
class ChannelsRestRepository(
    private val context: Context,
    private val api: Api,
    private val gson: Gson,
    private val cacheManager: StorageInitializer
) : ChannelRepository {

    // key: true for all channels, false for the installed ones
    private val channelStore by lazy {
        CacheStore<Boolean, List<Channel>>(cacheManager, context, gson, "channel_store.json",
            object : TypeToken<Map<Boolean, List<Channel>>>() {}.type) { all ->
            val response = api.getChannels(all)
            // A failed response gives null, and the getters turn that null into an exception.
            if (response.isSuccessful) response.body() else null
        }
    }

    /**
     * Keyed by channel id; its loader passes the key to getHomeContent.
     */
    private val homeContentStore by lazy {
        CacheStore<Long, HomeContent>(cacheManager, context, gson, "channel_home_content_store.json",
            object : TypeToken<Map<Long, HomeContent>>() {}.type) { id ->
            val response = api.getHomeContent(id)
            if (response.isSuccessful) response.body() else null
        }
    }

    override suspend fun getHomeContent(id: Long, cached: Boolean): HomeContent =
        homeContentStore.load(cached, id) ?: throw RuntimeException("No home content for channel $id")

    override suspend fun getChannels(cached: Boolean): List<Channel> =
        channelStore.load(cached, false) ?: throw RuntimeException("Channels could not be loaded")

    override suspend fun getAllChannels(cached: Boolean): List<Channel> =
        channelStore.load(cached, true) ?: throw RuntimeException("Channels could not be loaded")

    /**
     * There is no success check here: an unsuccessful Retrofit response has no body, so it also
     * ends in the exception.
     */
    override suspend fun getChannel(id: Int): Channel {
        val response = api.getChannel(id)
        return response.body() ?: throw RuntimeException("Channel $id could not be loaded")
    }

    override suspend fun getChannelWithRefData(channelId: Int, notificationId: String, refData: String): String {
        val response = api.getChannelWithRefData(channelId, notificationId, refData)
        if (!response.isSuccessful) throw RuntimeException("Channel $channelId content could not be loaded")
        // A successful response without a body gives an empty string.
        return response.body()?.string() ?: ""
    }

    /**
     * Unlike the other calls, this one never throws on a failed response; the result is then null.
     */
    override suspend fun getTransactionId(channelId: String, data: RequestTransactionId): TransactionResponse? =
        api.getTransactionId(channelId, data).body()
}
