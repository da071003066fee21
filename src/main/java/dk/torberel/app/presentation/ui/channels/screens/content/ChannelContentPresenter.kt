/*
 * Contract through which the content screen reports its launch data. onNotificationReceived takes
 * the notification's numeric item id as channelId, and showChannel takes a parcelled channel.
 */
package dk.torberel.app.presentation.ui.channels.screens.content

import dk.torberel.app.domain.models.channel.Channel
import dk.taltaren.arch.presentation.base.BaseView

interface ChannelContentPresenter : BaseView<ChannelContentView>
{
    fun onNotificationReceived(channelId: Int, notificationId: String?, referenceData: String?)
    fun showChannel(channel: Channel)
}
