package dk.torberel.app.domain.interactors.storebox

import app.metadata.genericError
import app.presentation.common.toViewError
import exceptions.NoArgsException
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.OrNullPropertyDelegate

class DeleteStoreboxReceiptInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor),
    DeleteStoreboxReceiptInteractor {

    private var callback: DeleteStoreboxReceiptInteractor.RemoveStoreboxInteractorInput? = null
    private var output : DeleteStoreboxReceiptInteractor.Output? by OrNullPropertyDelegate()

    override fun setInput(input: DeleteStoreboxReceiptInteractor.RemoveStoreboxInteractorInput) {
        this.callback = input
    }

    override fun setOutput(output: DeleteStoreboxReceiptInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        try {
            // Running without setInput throws here, and the catch below turns that into a
            // ViewError, so the API is never called.
            val cb = callback ?: throw NoArgsException("no args")
            val response = api.deleteStoreboxReceipt(cb.id)
            // Only the HTTP status decides success; the response body is never read.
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
