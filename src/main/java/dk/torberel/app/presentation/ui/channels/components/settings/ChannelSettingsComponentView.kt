/*
 * Calls the settings presenter makes on its screen: the channel's name, the Storebox cards to
 * list, and closing it.
 */
package dk.torberel.app.presentation.ui.channels.components.settings

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.storebox.StoreboxCreditCard
import dk.torberel.app.presentation.base.MessageView

interface ChannelSettingsComponentView : MessageView {
    fun showChannel(channel: Channel)
    fun showCards(cards: List<StoreboxCreditCard>)
    fun close()
}
