/*
 * Callbacks the search presenter uses to show results, toggle progress and open a channel.
 */
package dk.torberel.app.presentation.ui.channels.screens.search

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.base.MessageView

interface ChannelSearchView : MessageView
{
    fun showChannels(channels: List<Channel>)
    fun openChannel(channel: Channel)
    fun showProgress(show: Boolean)
}
