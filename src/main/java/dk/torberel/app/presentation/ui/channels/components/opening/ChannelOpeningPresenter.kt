/*
 * Declares the presenter contract for opening a channel by id with notification and reference
 * data, and for loading, refreshing and activating channels.
 */
package dk.torberel.app.presentation.ui.channels.components.opening

import dk.torberel.app.domain.models.channel.Channel
import dk.taltaren.arch.presentation.base.BaseView

interface ChannelOpeningPresenter : BaseView<ChannelOpeningView>
{
    fun openChannel(channelId: Int, notificationId: String, referenceData: String)
    fun loadChannel(channel: Channel)
    fun refreshChannels()
    fun activateChannel(channel: Channel)
}
