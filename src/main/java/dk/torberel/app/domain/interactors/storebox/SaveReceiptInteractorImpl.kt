/*
 * Saves a receipt into a folder through the API. The caller first stores the request with setInput
 * and a callback with setOutput, and execute then reports the outcome to that callback. A
 * successful HTTP response leads to onSuccess, and a non-successful one leads to onError with a
 * default ViewError. Any thrown error is logged and turned into a ViewError with toViewError.
 */
package dk.torberel.app.domain.interactors.storebox

import delegates.PropertyDelegates
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import app.presentation.common.toViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SaveReceiptInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor), MoveStoreboxReceiptInteractor
{
    private var input: MoveStoreboxReceiptInteractor.Input? = null
    private var output: MoveStoreboxReceiptInteractor.MoveStoreboxReceiptCallback? = null

    override fun setInput(input: MoveStoreboxReceiptInteractor.Input) { this.input = input }

    override fun setOutput(callback: MoveStoreboxReceiptInteractor.MoveStoreboxReceiptCallback) { output = callback }

    override suspend fun execute()
    {
        try
        {
            // With no input set, no request is made and the callback is never called.
            input?.let {input ->
                val response = api.saveStoreboxReceipt(input.receiptId, input.folderId)
                if (response.isSuccessful)
                {
                    output?.onSuccess()
                }
                else
                {
                    output?.onError(ViewError())
                }
            }
        }
        catch (t: Throwable)
        {
            timber.log.Timber.e(t)
            output?.onError(t.toViewError())
        }
    }
}
