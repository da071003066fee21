/*
 * Sends the stored profile to the api as a put request and reports the result on the stored
 * callback. setInput and setOutput should both come before execute; a missing input, or any
 * Throwable from the call, is printed and passed to onError.
 */
package dk.torberel.app.domain.interactors.storebox

import exceptions.NoArgsException
import app.presentation.common.toViewError
import delegates.nullable
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.metadata.genericError

class PutStoreboxProfileInteractorImpl(executor: Executor,
                                       private val api: Api) : BaseInteractor(executor), PutStoreboxProfileInteractor {

    private var input : PutStoreboxProfileInteractor.Input? = null
    private var output: PutStoreboxProfileInteractor.PutStoreboxProfileCallback? = null

    override fun setInput(input: PutStoreboxProfileInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: PutStoreboxProfileInteractor.PutStoreboxProfileCallback) {
        this.output = output
    }

    override suspend fun execute() {
        try {
            val currentInput = input ?: throw NoArgsException("no args")
            val response = api.putStoreboxProfile(currentInput.profile)
            when {
                response.isSuccessful -> {
                    // If no output is set, the thrown NoArgsException is caught and printed, then
                    // dropped, because output?.onError does nothing.
                    output?.onSuccess() ?: throw NoArgsException("no args")
                }
                else -> {
                    // A failed response becomes a ViewError through genericError instead of
                    // throwing.
                    output?.onError(response.genericError()) ?: throw NoArgsException("no args")
                }
            }
        } catch(throwable: Throwable) {
            throwable.printStackTrace()
            output?.onError(throwable.toViewError())
        }
    }
}
