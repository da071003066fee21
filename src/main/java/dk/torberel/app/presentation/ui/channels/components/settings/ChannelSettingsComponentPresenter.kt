/*
 * Drives a channel's settings screen. setup stores the channel, shows its name and, only for a
 * Storebox channel, loads the saved cards. A successful card delete reloads the list, and removing
 * the channel runs the uninstall with the stored channel's id. Each interactor reports back to
 * this presenter, wired once in init, and their errors reach the view's showError.
 */
package dk.torberel.app.presentation.ui.channels.components.settings

import dk.torberel.app.domain.interactors.channel.UninstallChannelInteractor
import dk.torberel.app.domain.interactors.storebox.DeleteStoreboxCreditCardInteractor
import dk.torberel.app.domain.interactors.storebox.GetStoreboxCreditCardsInteractor
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.isStoreBox
import dk.torberel.app.domain.models.channel.storebox.StoreboxCreditCard
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import org.greenrobot.eventbus.EventBus

/**
 * The settings of one channel. A Storebox channel lists its cards, each of which can be deleted;
 * removing the channel uninstalls it and posts [ChannelSettingsEvent], so its open content closes.
 */
class ChannelSettingsComponentPresenter(
    private val getStoreboxCreditCardsInteractor: GetStoreboxCreditCardsInteractor,
    private val deleteStoreboxCreditCardInteractor: DeleteStoreboxCreditCardInteractor,
    private val uninstallChannelInteractor: UninstallChannelInteractor
) : BasePresenterImpl<ChannelSettingsComponentView>(), SettingsPresenter,
    GetStoreboxCreditCardsInteractor.Output, UninstallChannelInteractor.Output {
    /**
     * Set by setup; removeChannel does nothing while it is still null.
     */
    private var channel: Channel? = null

    init {
        getStoreboxCreditCardsInteractor.setCallback(this)
        uninstallChannelInteractor.output = this
        deleteStoreboxCreditCardInteractor.setOutput(object : DeleteStoreboxCreditCardInteractor.Output {
            // A false result carries no error of its own, so a default ViewError is shown; a true
            // result refreshes the card list so the deleted card drops out.
            override fun onResult(result: Boolean) = if (result) loadCards() else showError(ViewError())
            override fun onError(error: ViewError?) = showError(error ?: ViewError())
        })
    }

    override fun setup(channel: Channel) {
        this.channel = channel
        runWithView { it.showChannel(channel) }
        if (channel.isStoreBox()) loadCards()
    }

    private fun loadCards() = launchInScope { getStoreboxCreditCardsInteractor.run() }

    override fun deleteCard(card: StoreboxCreditCard) {
        deleteStoreboxCreditCardInteractor.setInput(DeleteStoreboxCreditCardInteractor.Input(card.id))
        // The input is set before the run is launched, so the run gets this card's id.
        launchInScope { deleteStoreboxCreditCardInteractor.run() }
    }

    override fun removeChannel() {
        val channel = channel ?: return
        uninstallChannelInteractor.input = UninstallChannelInteractor.Input(channel.id)
        launchInScope { uninstallChannelInteractor.run() }
    }

    override fun onCreditCardsLoaded(result: List<StoreboxCreditCard>) = runWithView { it.showCards(result) }

    override fun onError(error: ViewError) = showError(error)

    override fun showError(error: ViewError) = runWithView { it.showError(error) }

    /**
     * Posts ChannelSettingsEvent on the default EventBus first, then asks the view to close.
     */
    override fun close() {
        EventBus.getDefault().post(ChannelSettingsEvent())
        runWithView { it.close() }
    }
}
