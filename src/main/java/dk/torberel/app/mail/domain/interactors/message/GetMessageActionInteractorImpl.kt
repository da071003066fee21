/*
 * Sends a chosen action for a message to the Api and reports the returned Action, or an error, to
 * the output. setInput and setOutput must be called before execute, and without input only an
 * error is sent. didSignal ensures that the output still gets a generic ViewError when no callback
 * was made in the try or catch.
 */
package dk.torberel.app.mail.domain.interactors.message

import app.presentation.common.toViewError
import delegates.nonNullObservable
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import timber.log.Timber

class GetMessageActionInteractorImpl(executor: Executor, private val api: Api) :
    BaseInteractor(executor), GetMessageActionInteractor
{
    var input: GetMessageActionInteractor.Input? = null
        private set
    var output: GetMessageActionInteractor.Output? = null
        private set


    override suspend fun execute()
    {
        var didSignal = false
        if (input == null)
        {
            output?.onError(ViewError())
            return
        }
        try
        {
            val message = input!!.message
            // Messages in folder "0" take the id of their folder object instead
            val folderId = if (message.folderId != "0") message.folderId else message.folder?.id ?: "0"
            // A message with no sender id sends an empty string as the sender id.
            val senderId = message.sender?.id?.toString() ?: ""
            val result = api.getMessageAction(folderId, message.id, input!!.action.id, input!!.action.actionType.name, senderId)
            if (result.body() != null)
            {
                output?.let { output ->
                    output.onActionResult(result.body()!!)
                    didSignal = true
                }
            }
        } catch (t: Throwable)
        {
            Timber.e(t)
            output?.let {
                it.onError(t.toViewError())
                didSignal = true
            }
        }

        // Reached when the response had no body, so the output is not left without a reply.
        if (!didSignal)
        {
            output?.onError(ViewError())
        }
    }

    override fun setOutput(output: GetMessageActionInteractor.Output)
    {
        this.output = output
    }

    override fun setInput(input: GetMessageActionInteractor.Input)
    {
        this.input = input
    }
}
