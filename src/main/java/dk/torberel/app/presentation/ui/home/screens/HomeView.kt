package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.home.Control
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.NgdpInformationBoxType
import dk.torberel.app.domain.models.notification.ChannelData
import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.torberel.app.presentation.base.MessageView

/**
 * Operations the home screen offers on top of MessageView, covering messages, channels,
 * notifications and error states.
 */
interface HomeView : MessageView {
    fun setProgressVisible(show: Boolean)
    fun showLoadingIndicator()
    fun showErrorMessage(data: String)
    fun showMessage(data: String)
    fun showSessionExpired()
    fun setBadgeVisible(show: Boolean)
    fun showCredentialIds(credentialIds: List<String>)
    fun showMessages(messages: List<Message>, verifiedUser: Boolean)
    fun showChannels(channels: List<Channel>)
    fun showNoMessages()
    fun showNoChannels()
    /**
     * hide defaults to false, so a bare call refreshes the badge without hiding it.
     */
    fun refreshNotificationBadge(hide: Boolean = false)
    fun showOfflineState()
    fun hideNotifications()
    fun showNgdpInformationBox(type: NgdpInformationBoxType)
    fun showRetry()
    fun showControl(channel: Channel, control: Control)
    fun showChannelText(channel: Channel, text: String)
    fun showNotificationOverview(data: NotificationOverviewItem)
    fun showChannelData(data: ChannelData)
}
