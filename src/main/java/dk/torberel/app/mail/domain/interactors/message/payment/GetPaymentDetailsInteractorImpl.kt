/*
 * Fetches payment details from the message repository when executed. It hands the result to the
 * registered output, or hands it any thrown exception converted to a ViewError.
 */
package dk.torberel.app.mail.domain.interactors.message.payment

import delegates.outputDelegate
import dk.torberel.app.domain.repositories.MessageRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class GetPaymentDetailsInteractorImpl(executor: Executor, private val repository: MessageRepository) : BaseInteractor(executor), GetPaymentDetailsInteractor
{
    // Must be set before execute; while null, execute returns without calling the repository or
    // the output.
    var input: GetPaymentDetailsInteractor.Input? = null

    override suspend fun execute()
    {
        input ?: return
        try
        {
            val payment = repository.getPaymentDetails()
            output?.onPaymentDetails(payment)
        }
        catch (e: Exception)
        {
            output?.onError(e.toViewError())
        }
    }

    var output: GetPaymentDetailsInteractor.Output? by outputDelegate()
}
