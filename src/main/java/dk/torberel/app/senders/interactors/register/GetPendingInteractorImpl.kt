/*
 * Fetches pending registrations from the API and reports them to the listener set through
 * setListener. A successful response passes its body to onRegistrationsLoaded, while a failed
 * status or any throw becomes a ViewError.
 */
package dk.torberel.app.senders.interactors.register

import delegates.PropertyDelegates
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class GetPendingInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), GetPendingInteractor
{
    var output: GetPendingInteractor.PendingListener? by PropertyDelegates.nullable()
    override fun setListener(listener: GetPendingInteractor.PendingListener?)
    {
        this.output = listener
    }

    override suspend fun execute()
    {
        try
        {
            val res = api.getPendingRegistrations()
            if (res.isSuccessful)
            {
                // A successful response with a null body, or no listener set, triggers no callback
                // at all.
                res.body()?.let { output?.onRegistrationsLoaded(it) }
            }
            else
            {
                // A non-success status gets the generic translated error, flagged so the view
                // closes.
                output?.onRegistrationsError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage, shouldCloseView = true))
            }
        }
        catch(e: Throwable)
        {
            output?.onRegistrationsError(e.toViewError())
        }
    }
}
