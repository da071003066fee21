/*
 * Submits a reply form by deleting the identified message from its folder through the form
 * repository, then reporting to the output. Input and output are held in fields that must be set
 * beforehand, and execute reads them when the executor runs it. Every error is logged and, when an
 * output is set, shown on it.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import app.presentation.common.toViewError
import dk.torberel.app.mail.data.repositories.FormRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import logging.Logger
import delegates.notNullProperty

class SubmitTorberelReplyFormInteractorImpl(
    executor: Executor,
    private val replyRepository: FormRepository
) : BaseInteractor(executor), SubmitTorberelReplyFormInteractor
{
    // Null until setInput is called; execute fails if it is still null.
    private var input: SubmitTorberelReplyFormInteractor.Input? = null
    private var output: SubmitTorberelReplyFormInteractor.Output? = null

    override fun setInput(input: SubmitTorberelReplyFormInteractor.Input)
    {
        this.input = input
    }
    
    override fun setOutput(output: SubmitTorberelReplyFormInteractor.Output?)
    {
        this.output = output
    }


    override suspend fun execute()
    {
        try
        {
            val input = input ?: throw RuntimeException("bad interactor input")

            replyRepository.deleteMessage(input.folderId, input.messageId)

            // Output is checked only after the delete, so a missing output still lets the deletion
            // happen, and the error then goes only to the log.
            val output = output ?: throw RuntimeException("bad interactor input")
            output.onSuccess()
        }
        catch (throwable: Throwable)
        {
            Logger.error(throwable)
            // Copied to a local because a mutable property cannot be smart-cast after the null
            // check.
            val output = output
            if (output != null)
            {
                output.showError(throwable.toViewError(false))
            }
        }
    }
}
