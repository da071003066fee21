/*
 * Saves a string as one form input's value on a message, and skips the write when the stored value
 * already matches. setInput must be called before execute, or execute does nothing.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.torberel.app.mail.data.repositories.FormRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class UpdateTorberelReplyInteractorImpl(
        executor: Executor,
        private val replyRepository: FormRepository
) : BaseInteractor(executor), UpdateTorberelReplyInteractor
{
    private var input: UpdateTorberelReplyInteractor.Input? = null

    override suspend fun execute()
    {
        val input = input ?: return
        val existingValues = replyRepository.getFormValues(input.messageId)
        val existingVal = existingValues.get(input.inputName)
        // A missing stored value counts as different, so the first value is always written, even
        // an empty string.
        if (existingVal != input.value)
        {
            replyRepository.setFormValue(input.messageId, input.inputName, input.value)
        }
    }

    override fun setInput(input: UpdateTorberelReplyInteractor.Input)
    {
        this.input = input
    }

}
