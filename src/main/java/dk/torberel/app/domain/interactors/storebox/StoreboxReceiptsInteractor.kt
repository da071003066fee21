/*
 * Contract for loading receipts: callers register a ReceiptsCallback, then execute and receive the
 * loaded StoreboxReceiptItem list or a ViewError; no input is taken.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.channel.storebox.StoreboxReceiptItem
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface StoreboxReceiptsInteractor : Interactor {
    fun setCallback(output: ReceiptsCallback)

    interface ReceiptsCallback {
        fun onReceiptsLoaded(messages: List<StoreboxReceiptItem>)
        fun onError(error: ViewError)
    }
}
