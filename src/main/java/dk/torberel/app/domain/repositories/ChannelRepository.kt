/*
 * Contract for loading channels, home content and SCA transaction IDs; the list and home-content
 * calls take a cached flag chosen by the caller.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.sca.RequestTransactionId
import dk.torberel.app.domain.models.channel.sca.TransactionResponse
import dk.torberel.app.domain.models.home.HomeContent

interface ChannelRepository {
    suspend fun getHomeContent(id:Long, cached:Boolean):HomeContent
    suspend fun getChannels(cached:Boolean):List<Channel>
    suspend fun getAllChannels(cached:Boolean):List<Channel>
    suspend fun getChannel(id:Int):Channel
    suspend fun getChannelWithRefData(channelId: Int, notificationId:String,refData:String):String

    /**
     * Unlike the other calls, this takes the channel ID as a String and may return null.
     */
    suspend fun getTransactionId(channelId: String, data: RequestTransactionId): TransactionResponse?
}
