/*
 * Fetches registrations from the API and hands them to the Output set through setListener. It
 * follows the pending-registrations flow: success passes the body on, and a failed status or any
 * throw becomes a ViewError.
 */
package dk.torberel.app.senders.interactors.register

import delegates.PropertyDelegates
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class GetRegistrationsInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), GetRegistrationsInteractor
{
    var output: GetRegistrationsInteractor.Output? by PropertyDelegates.nullable()
    override fun setListener(listener: GetRegistrationsInteractor.Output?)
    {
        this.output = listener
    }

    override suspend fun execute()
    {
        try
        {
            val res = api.getRegistrations()
            if (res.isSuccessful)
            {
                // Nothing is reported when the body is null or no listener is set.
                res.body()?.let { output?.onSuccess(it) }
            }
            else
            {
                // A failed status gets the generic translated title and message, with
                // shouldCloseView set.
                output?.onError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage, shouldCloseView = true))
            }
        }
        catch(e: Throwable)
        {
            output?.onError(e.toViewError())
        }
    }
}
