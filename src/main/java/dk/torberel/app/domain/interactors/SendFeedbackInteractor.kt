/*
 * Posts a feedback message through NStack, signed with the current user's name and primary email,
 * and reports the result to the output callbacks. Set input before execution; with no input
 * nothing is sent and no callback fires.
 */
package dk.torberel.app.domain.interactors

import app.presentation.common.toViewError
import delegates.Delegates
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import dk.taltaren.nstack.kotlin.NStack
import dk.taltaren.nstack.kotlin.models.FeedbackType

class SendFeedbackInteractor(executor: Executor,private val appStateManager: AppStateManager) : BaseInteractor(executor)
{
    var input   : Input? = null
    var output  : Output? by Delegates()

    override suspend fun execute()
    {
        input?.message?.let { message ->
            try
            {
                // Missing state or user falls back to an empty name and email rather than
                // aborting.
                val name = appStateManager.state?.currentUser?.name ?: ""
                val email = appStateManager.state?.currentUser?.primaryEmail ?: ""

                NStack.Feedback.postFeedback(name, email, message, null, FeedbackType.FEEDBACK)
                output?.onSuccess?.invoke()
            }
            catch (e:Throwable)
            {
                // Any Throwable from the post becomes a ViewError for onError; onSuccess runs only
                // if posting returned normally.
                output?.onError?.invoke(e.toViewError())
            }
        }
    }

    data class Input(val message: String)
    class Output(val onSuccess:() -> Unit, val onError:(ViewError) -> Unit)
}
