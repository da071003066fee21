/*
 * Contract for moving a receipt, by its id, into a folder: callers set receiptId and folderId,
 * register a callback, then execute and get onSuccess or onError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface MoveStoreboxReceiptInteractor : Interactor {
    fun setOutput(callback: MoveStoreboxReceiptCallback)
    fun setInput(input: Input)

    data class Input(
            val receiptId : String,
            val folderId : String
    )

    interface MoveStoreboxReceiptCallback {
        fun onSuccess()
        fun onError(error: ViewError)
    }
}
