/*
 * Posts an id and code to api.postActivateStorebox and reports the response's isSuccessful flag
 * through the callback. Call setInput and setCallback before execute: without input, execute
 * throws NoArgsException, which lands in onError like any other failure.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.network.Api
import exceptions.NoArgsException
import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class ConfirmStoreboxInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor), ReceiptCodeInteractor
{
    private var listener: ReceiptCodeInteractor.Input? = null

    private var output: ReceiptCodeInteractor.Callback? by PropertyDelegates.create()

    override fun setInput(input: ReceiptCodeInteractor.Input)
    {
        this.listener = input

    }

    override fun setCallback(callback: ReceiptCodeInteractor.Callback)
    {
        this.output = callback
    }

    override suspend fun execute()
    {
        try
        {
            val listener = listener ?: throw NoArgsException("no args")
            // The request body is this two-entry map, with the keys "id" and "code".
            val args = mapOf("id" to listener.id, "code" to listener.code)
            val resp = api.postActivateStorebox(args)

            // A rejected request is not treated as an error here; it arrives as onResult(false).
            output?.onResult(resp.isSuccessful)

        }catch (exception: Throwable)
        {
            exception.printStackTrace()
            // If no callback was set, the failure is only printed.
            output?.onError(exception.toViewError())
        }
    }

}
