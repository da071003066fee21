/*
 * Callbacks the presenter uses to drive the content screen: open one kind of channel content,
 * start ekey, close the screen, toggle progress or report an unknown error.
 */
package dk.torberel.app.presentation.ui.channels.screens.content

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.presentation.base.MessageView

interface ChannelContentView : MessageView
{
    fun openWebPage(channel: Channel, notificationId: String?, referenceData: String?)
    fun openChannelFragment(channel: Channel, notificationId: String?, referenceData: String?)
    fun openStoreboxContent(channel: Channel, referenceData: String?)
    fun finish()
    fun setProgressVisible(enable: Boolean)
    fun openEkey(channel: Channel)
    fun showErrorDialog()
}
