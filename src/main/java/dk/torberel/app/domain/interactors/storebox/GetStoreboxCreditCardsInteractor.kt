/*
 * Contract for loading Storebox credit cards: register an Output with setCallback, then execute,
 * which answers with the card list or a ViewError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.channel.storebox.StoreboxCreditCard
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetStoreboxCreditCardsInteractor : Interactor {
    interface Output {
        fun onCreditCardsLoaded(result: List<StoreboxCreditCard>)
        fun onError(error: ViewError)
    }
    fun setCallback(callback: Output)
}
