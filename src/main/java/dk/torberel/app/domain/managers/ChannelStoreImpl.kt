/*
 * Holds channel data, push token, subscription id and channel name in four separate StateHolder
 * instances. All four are created when the store is constructed and are handed out by reference.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.notification.ChannelData
import state.StateHolder

class ChannelStoreImpl : NotificationChannelStore {
    private var channelData = StateHolder<ChannelData>()
    private var pushToken = StateHolder<String>()
    private var subscriptionId = StateHolder<String>()
    private var channelName = StateHolder<String>()

    /**
     * Each getter returns the same holder instance on every call, so all callers share one state.
     */
    override fun getChannelData(): StateHolder<ChannelData> = channelData
    override fun getChannelName(): StateHolder<String> = channelName

    override fun getPushToken(): StateHolder<String> = pushToken

    override fun getSubscriptionId(): StateHolder<String> = subscriptionId
}
