/*
 * Fetches the Storebox credit card list from the Api and hands it to the Output set through
 * setCallback. A response with no body goes to onError, with an error built from that response.
 * Any thrown exception is printed and reported as a ViewError.
 */
package dk.torberel.app.domain.interactors.storebox

import app.metadata.genericError
import app.presentation.common.toViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.OrNullPropertyDelegate
import logging.Logger

class GetStoreboxCreditCardsInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor), GetStoreboxCreditCardsInteractor {
    private var output : GetStoreboxCreditCardsInteractor.Output? by OrNullPropertyDelegate()

    override suspend fun execute() {
        Logger.i("executeexecuteexecuteexecute")
        try{
            val response = api.getStoreboxCreditCards()
            val list = response.body()
            // The list is sent only when both the body and the output exist. Otherwise the else
            // branch runs, and it does nothing while no output is set.
            if(list != null && output != null)
                output?.onCreditCardsLoaded(list)
            else
                output?.onError(response.genericError())
        }
        catch (e: Throwable) {
            e.printStackTrace()
            output?.onError(e.toViewError())
        }
    }

    override fun setCallback(callback: GetStoreboxCreditCardsInteractor.Output) {
        this.output = callback
    }
}
