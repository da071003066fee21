/*
 * Deletes a storebox credit card identified by the Input id and reports whether the response
 * succeeded. Input must be set before execute; a missing Input throws NoArgsException, which the
 * catch block turns into onError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.network.Api
import exceptions.NoArgsException
import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class DeleteStoreboxCreditCardInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor), DeleteStoreboxCreditCardInteractor
{
    private var input: DeleteStoreboxCreditCardInteractor.Input? = null

    private var output: DeleteStoreboxCreditCardInteractor.Output? = null

    override fun setOutput(output: DeleteStoreboxCreditCardInteractor.Output?)
    {
        this.output = output
    }

    override fun setInput(input: DeleteStoreboxCreditCardInteractor.Input?)
    {
        this.input = input
    }

    override suspend fun execute()
    {
        try
        {
            val input = this.input ?: throw NoArgsException("no args")
            val result = api.deleteStoreboxCreditCard(input.id)
            // A rejected request arrives as onResult(false), not as onError.
            this.output?.onResult(result.isSuccessful)

        }catch (exception: Throwable)
        {
            // Failures here are passed on without being printed or logged first.
            this.output?.onError(exception.toViewError())
        }
    }
}
