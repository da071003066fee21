/*
 * Fetches the Storebox profile from the Api and passes it to the Output set through setCallback.
 * Any thrown exception is printed and converted with toViewError before it reaches onError.
 */
package dk.torberel.app.domain.interactors.storebox

import app.metadata.genericError
import app.presentation.common.toViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.OrNullPropertyDelegate

class GetStoreboxProfileInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor),
    GetStoreboxProfileInteractor {
    private var output: GetStoreboxProfileInteractor.Output? by OrNullPropertyDelegate()

    override suspend fun execute() {
        try {
            val response = api.getStoreboxProfile()
            val body = response.body()
            // Only the body's presence is checked, not the status code, so a response without a
            // body goes to onError whatever its status.
            if (body != null)
                output?.onSuccess(body)
            else
                output?.onError(response.genericError())
        } catch (e: Throwable) {
            e.printStackTrace()
            output?.onError(e.toViewError())
        }
    }

    override fun setCallback(callback: GetStoreboxProfileInteractor.Output) {
        this.output = callback
    }
}
