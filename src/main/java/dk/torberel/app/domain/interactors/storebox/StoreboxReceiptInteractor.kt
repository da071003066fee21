/*
 * Contract for loading a single Storebox receipt by its storeboxId. Callers supply the id through
 * setInput and a Callback through setCallback. Results come back as a StoreboxReceipt in onSuccess
 * or as a ViewError in onError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.channel.storebox.StoreboxReceipt
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface StoreboxReceiptInteractor : Interactor {

    // Interactor Input
    data class Input(val storeboxId: String)

    fun setInput(input: Input)

    // Interactor Callback Interface
    interface Callback {
        fun onSuccess(receipt: StoreboxReceipt)
        fun onError(error: ViewError)
    }

    fun setCallback(callback: Callback)
}
