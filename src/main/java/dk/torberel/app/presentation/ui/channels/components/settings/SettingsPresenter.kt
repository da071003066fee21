package dk.torberel.app.presentation.ui.channels.components.settings

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.storebox.StoreboxCreditCard
import dk.taltaren.arch.presentation.base.BaseView

/** A channel's settings: its Storebox cards, and removing the channel. */
interface SettingsPresenter : BaseView<ChannelSettingsComponentView> {
    fun setup(channel: Channel)
    fun deleteCard(card: StoreboxCreditCard)
    fun removeChannel()
}
