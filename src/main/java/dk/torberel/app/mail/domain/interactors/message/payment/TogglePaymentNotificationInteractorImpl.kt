/*
 * Sends the requested notification state for one message to the API. It reports success with that
 * same state, or a ViewError on an unsuccessful response or a thrown exception.
 */
package dk.torberel.app.mail.domain.interactors.message.payment

import delegates.outputDelegate
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError
import logging.Logger

/**
 * Interactor for setting the payment notification status.
 * This uses the API directly.
 */
class TogglePaymentNotificationInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), TogglePaymentNotificationInteractor
{
    var input: TogglePaymentNotificationInteractor.Input? = null

    override suspend fun execute()
    {
        // Local copy of the nullable property so its fields can be read directly; null means no
        // request is made.
        val input = this.input ?: return
        try
        {
            val response = api.togglePaymentNotifications(input.folderId, input.messageId, input.on)
            Logger.d(response.isSuccessful.toString())
            if (response.isSuccessful)
            {
                // Reports the requested value, not one read back from the response.
                output?.onToggled(input.on)
            }
            else
            {
                // A non-success response gives a default ViewError with no response details.
                output?.onError(ViewError())
            }
        }
        catch(e: Exception)
        {
            output?.onError(e.toViewError())
        }
    }

    var output: TogglePaymentNotificationInteractor.Output? by outputDelegate()
}
