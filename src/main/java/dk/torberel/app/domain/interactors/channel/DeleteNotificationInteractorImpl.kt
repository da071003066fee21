/*
 * Runs the notification delete on the executor and reports the outcome to whatever output the
 * property delegate holds; every failure, including a thrown API call, ends in onError.
 */
package dk.torberel.app.domain.interactors.channel

import app.presentation.common.toViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class DeleteNotificationInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), DeleteNotificationInteractor
{
    private var output by PropertyDelegates.create<DeleteNotificationInteractor.Output>()
    private var input: DeleteNotificationInteractor.Input? = null

    override fun setInput(input: DeleteNotificationInteractor.Input)
    {
        this.input = input
    }

    override suspend fun execute()
    {
        try
        {
            val input = input
            // Without input no request is made and the caller just sees onDeleted(false).
            if (input == null)
            {
                output?.onDeleted(false)
            }
            else
            {
                val result = api.deleteNotification(input.notificationId)
                // A non-2xx reply is reported as false rather than as an error.
                output?.onDeleted(result.isSuccessful)
            }
        }
        catch (t: Throwable)
        {
            output?.onError(t.toViewError())
        }
    }
}
