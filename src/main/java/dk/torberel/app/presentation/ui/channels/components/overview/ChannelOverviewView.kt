/*
 * The presenter drives these callbacks on the overview screen: render the list, toggle progress
 * and open a channel's content.
 */
package dk.torberel.app.presentation.ui.channels.components.overview

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.base.MessageView

interface ChannelOverviewView : MessageView
{
    fun showChannels(channels: List<Channel>)
    fun showProgress(show: Boolean)
    fun showChannelContent(channel: Channel)
}
