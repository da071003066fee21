/*
 * Declares the screen operations for opening a channel: progress and button state, the channel's
 * opening, opened, info, details, notification and loading views, an empty state, and account
 * provider selection.
 */
package dk.torberel.app.presentation.ui.channels.components.opening

import config.AccountProvider
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.base.MessageView

interface ChannelOpeningView : MessageView
{
    fun setProgressVisible(show: Boolean)
    fun setButtonsEnabled(enable: Boolean)
    fun showChannelOpening(channel: Channel)
    // Takes the same notificationId and referenceData pair that
    // ChannelOpeningPresenter.openChannel receives, both non-null.
    fun showChannelOpened(channel: Channel, notificationId: String, referenceData: String)
    fun showEmptyState()
    fun showChannelInfo(channel: Channel)
    fun showChannelDetails(channel: Channel)
    fun showChannelNotification(channel: Channel, notificationId: String, referenceData: String)
    fun showChannelLoading(channel: Channel)
    fun showProviderSelection(channel: Channel, provider: AccountProvider)

}
