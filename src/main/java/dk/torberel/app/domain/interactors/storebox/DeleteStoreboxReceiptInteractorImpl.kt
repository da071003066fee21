/*
 * Deletes a Storebox receipt through the Api and reports the result to the listener given to
 * setOutput. setInput must supply the receipt id before execute runs. Without an output, every
 * result is dropped. A missing input, an unsuccessful response and any thrown error all reach the
 * listener through onError.
 */
package dk.torberel.app.domain.interactors.storebox

import app.metadata.genericError
import app.presentation.common.toViewError
import exceptions.NoArgsException
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.OrNullPropertyDelegate

class DeleteStoreboxReceiptInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor),
    RemoveStoreboxInteractor {

    private var callback: RemoveStoreboxInteractor.Input? = null
    private var output : RemoveStoreboxInteractor.RemoveStoreboxInteractorOutput? = null

    override fun setInput(input: RemoveStoreboxInteractor.Input?) {
        this.callback = input
    }

    override fun setOutput(output: RemoveStoreboxInteractor.RemoveStoreboxInteractorOutput?) {
        this.output = output
    }

    override suspend fun execute() {
        try {
            // Throwing here lets the catch below report a missing input the same way as a network
            // failure.
            val cb = callback ?: throw NoArgsException("no args")
            val response = api.deleteStoreboxReceipt(cb.id)
            if (response.isSuccessful) {
                output?.onSuccess()
            } else {
                output?.onError(response.genericError())
            }
        } catch (e: Throwable) {
            output?.onError(e.toViewError())
        }
    }
}
