/*
 * Exposes StateHolder containers for the notification channel data, channel name, push token and
 * subscription id.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.notification.ChannelData
import state.StateHolder

interface NotificationChannelStore {
    fun getChannelData(): StateHolder<ChannelData>
    fun getChannelName(): StateHolder<String>

    fun getPushToken(): StateHolder<String>

    fun getSubscriptionId(): StateHolder<String>
}
