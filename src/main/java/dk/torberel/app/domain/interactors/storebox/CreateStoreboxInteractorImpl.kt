/*
 * Requests creation of a storebox account and maps the outcome onto three Output callbacks. A
 * successful response calls onSuccess, and an unsuccessful one calls onError with a
 * default-constructed ViewError. A thrown exception is logged, then split: a ServerErrorException
 * whose server code is 0 goes to onServerError, and everything else goes to onError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.protocol.ServerError
import dk.torberel.app.network.Api
import errors.ServerErrorException
import app.presentation.common.toViewError
import logging.Logger
import delegates.PropertyDelegates
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class CreateStoreboxInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor), CreateStoreboxInteractor
{
    private var output: CreateStoreboxInteractor.Output? = null

    override fun setOutput(output: CreateStoreboxInteractor.Output?)
    {
        this.output = output
    }

    override suspend fun execute()
    {
        try
        {
            val resp = api.createStoreboxAccount()
            if (resp.isSuccessful)
            {
                output?.onSuccess()
            } else
            {
                // No details from the failed response are passed on; the view receives ViewError()
                // with its defaults.
                output?.onError(ViewError())
            }
        } catch (e: Throwable)
        {
            Logger.error(e)
            // is this really the correct way?
            if (e is ServerErrorException)
            {
                val error: ServerError = e.serverError
                Logger.debug("got servererroreception")
                // Code 0 is the only case routed to onServerError; for example, code 5 becomes an
                // ordinary view error.
                if (error.code == 0)
                {
                    output?.onServerError()
                } else
                {
                    output?.onError(e.toViewError())
                }

            } else
            {
                output?.onError(e.toViewError())
            }
        }
    }

}
