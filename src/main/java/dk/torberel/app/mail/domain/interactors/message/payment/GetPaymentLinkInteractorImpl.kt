/*
 * Loads the payment link HTML from the message repository and reports it to the output. A missing
 * link and any thrown exception both end in onError.
 */
package dk.torberel.app.mail.domain.interactors.message.payment

import delegates.outputDelegate
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.repositories.MessageRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError
import logging.Logger

class GetPaymentLinkInteractorImpl(executor: Executor, private val repository: MessageRepository) : BaseInteractor(executor), GetPaymentLinkInteractor
{
    // Any instance enables execute; while null, execute returns silently.
    var input: GetPaymentLinkInteractor.Input? = null

    override suspend fun execute()
    {
        input ?: return
        try
        {
            val link = repository.getPaymentLink()
            if (link == null)
            {
                // A null link throws nothing, so a default ViewError is sent instead.
                output?.onError(ViewError())
            }
            else
            {
                output?.onLinkLoaded(link)
            }
        }
        catch (e: Exception)
        {
            // Only this failure path logs; a null link is reported without logging.
            Logger.e(e.toString())
            output?.onError(e.toViewError())
        }
    }

    var output: GetPaymentLinkInteractor.Output? by outputDelegate()
}
