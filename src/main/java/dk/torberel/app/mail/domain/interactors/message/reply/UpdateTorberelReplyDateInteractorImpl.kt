/*
 * Turns a chosen Date into text and saves it as the value of one form input on a message. setInput
 * must be called before execute, or execute does nothing. execute reads the input's definition to
 * pick a pattern: the definition's own format, or a default based on the input's type. It then
 * formats the date and writes the text back through the repository.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import app.presentation.common.DateFormatters
import dk.torberel.app.domain.models.formreply.FormInputType
import dk.torberel.app.mail.data.repositories.FormRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import java.text.SimpleDateFormat

class UpdateTorberelReplyDateInteractorImpl(
    executor: Executor,
    private val replyRepository: FormRepository,
    private val dateFormatters: DateFormatters
) : BaseInteractor(executor), UpdateTorberelReplyDateInteractor
{
    private var input: UpdateTorberelReplyDateInteractor.Input? = null
    override suspend fun execute()
    {
        val input = input ?: return

        // If the repository has no definition for this input, nothing is written.
        val form = replyRepository.getFormInput(input.messageId, input.inputName) ?: return
        val value = input.value
        val format = when(form.type)
        {
            FormInputType.DATE ->
            {
                form.format ?: "yyyy-MM-dd"
            }
            FormInputType.DATETIME ->
            {
                form.format ?: "yyyy-MM-dd HH:mm"
            }
            else ->
            {
                // Only DATE and DATETIME inputs are accepted. Any other type throws before
                // anything is saved.
                throw IllegalArgumentException("Input ${input.inputName} is not DATE nor DATETIME")
            }
        }
        // SimpleDateFormat uses the default locale and time zone here, so the stored text depends
        // on the device settings.
        val sdf = SimpleDateFormat(format)
        val newVal = sdf.format(value)
        replyRepository.setFormValue(input.messageId, input.inputName, newVal)
    }

    override fun setInput(input: UpdateTorberelReplyDateInteractor.Input)
    {
        this.input = input
    }
}
