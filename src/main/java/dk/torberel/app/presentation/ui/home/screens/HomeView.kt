/*
 * Sets out what the home screen must display, on top of MessageView. Most show and set members
 * have default bodies that forward to the screen's own abstract methods below. An implementer
 * therefore overrides those methods, together with showMessages, showChannels,
 * showNgdpInformationBox and openMessage, which have no bodies. For example, showNoChannels calls
 * onChannelsLoaded.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.home.Control
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.NgdpInformationBoxType
import dk.torberel.app.domain.models.notification.ChannelData
import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.torberel.app.presentation.base.MessageView

interface HomeView : MessageView {
    fun setProgressVisible(show: Boolean) = showChannelsProgress(show)
    fun showLoadingIndicator() = showProfileSection()
    fun showErrorMessage(data: String) = openWalletValidation(data)
    fun showMessage(data: String) = openUrl(data)
    fun showSessionExpired() = showWrongUserNotificationDialog()
    fun setBadgeVisible(show: Boolean) = showMailProgress(show)
    fun showCredentialIds(credentialIds: List<String>) = showWalletCredentials(credentialIds)
    /**
     * There is no default here, so every implementer must handle the message list together with
     * the verified-user flag.
     */
    fun showMessages(messages: List<Message>, verifiedUser: Boolean)
    fun showChannels(channels: List<Channel>)
    fun showNoMessages() = onMailLoaded()
    fun showNoChannels() = onChannelsLoaded()
    /**
     * Calling this with no argument passes hide = false on to updateNotificationBadge.
     */
    fun refreshNotificationBadge(hide: Boolean = false) = updateNotificationBadge(hide)
    fun showOfflineState() = openCameraAuthentication()
    fun hideNotifications() = navigateToNgdpLogin()
    fun showNgdpInformationBox(type: NgdpInformationBoxType)
    fun showRetry() = openNgdpLoginInfo()
    /**
     * The control here is never null, although showChannelControl also accepts a null control.
     */
    fun showControl(channel: Channel, control: Control) = showChannelControl(channel, control)
    fun showChannelText(channel: Channel, text: String) = showChannelError(channel, text)
    fun showNotificationOverview(data: NotificationOverviewItem) = openNotification(data)
    fun showChannelData(data: ChannelData) = openChannelNotification(data)

    // The screen's own names for the calls above, which hand on to them.
    fun showChannelsProgress(show: Boolean)
    fun showProfileSection()
    fun openWalletValidation(data: String)
    fun openUrl(data: String)
    fun showWrongUserNotificationDialog()
    fun showMailProgress(show: Boolean)
    fun showWalletCredentials(credentialIds: List<String>)
    fun onMailLoaded()
    fun onChannelsLoaded()
    /**
     * An override keeps this default of false, because Kotlin does not let an override change a
     * default value.
     */
    fun updateNotificationBadge(hide: Boolean = false)
    fun openCameraAuthentication()
    fun navigateToNgdpLogin()
    fun openNgdpLoginInfo()
    fun showChannelControl(channel: Channel, control: Control?)
    fun showChannelError(channel: Channel, text: String)
    fun openNotification(data: NotificationOverviewItem)
    fun openChannelNotification(data: ChannelData)
    /**
     * None of the default bodies in this interface forward to openMessage.
     */
    fun openMessage(message: Message)
}
