/*
 * Serves two callback interfaces from one run. With an input set, it fetches the receipt of that
 * id for the receipt callback; otherwise it fetches the whole list for the receipts callback.
 */
package dk.torberel.app.domain.interactors.storebox

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.channel.storebox.StoreboxReceipt
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/** The Storebox receipts of the user; with an input set, the one receipt of that id. */
class StoreboxReceiptsInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), StoreboxReceiptsInteractor, StoreboxReceiptInteractor {
    private var receiptsCallback: StoreboxReceiptsInteractor.ReceiptsCallback? = null
    private var callback: StoreboxReceiptInteractor.Callback? = null
    /**
     * Never cleared once set, so after setInput every later run fetches the single receipt.
     */
    private var input: StoreboxReceiptInteractor.Input? = null

    override fun setCallback(output: StoreboxReceiptsInteractor.ReceiptsCallback) {
        receiptsCallback = output
    }

    override fun setCallback(callback: StoreboxReceiptInteractor.Callback) {
        this.callback = callback
    }

    override fun setInput(input: StoreboxReceiptInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {
        val id = input?.storeboxId
        try {
            if (id != null) {
                // A null body is turned into an IllegalStateException so that it reaches
                // callback.onError like any other failure.
                val receipt: StoreboxReceipt = api.getStoreboxReceipt(id).body() ?: throw IllegalStateException("receipt $id")
                callback?.onSuccess(receipt)
            } else {
                // A null list body is passed on as an empty list.
                receiptsCallback?.onReceiptsLoaded(api.getStoreboxReceipts().body().orEmpty())
            }
        } catch (t: Throwable) {
            // Errors go to the callback of the branch that ran.
            if (id != null) callback?.onError(t.toViewError()) else receiptsCallback?.onError(t.toViewError())
        }
    }
}
