/*
 * Sets or toggles a selection on a choice-type form input and saves the result as the message's
 * stored value for that input. execute reads the input's definition and its current value, then
 * branches on the type. Checkbox and list values are kept as a comma-joined list, radio values
 * switch between one choice and empty, and dropdown values are overwritten. setInput must be
 * called before execute. Without input or a matching definition, nothing is saved.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.torberel.app.domain.models.formreply.FormInputType
import dk.torberel.app.mail.data.repositories.FormRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class UpdateTorberelTorberelReplyOptionInteractorImpl(executor: Executor, private val replyRepository: FormRepository) : BaseInteractor(executor), ReplyFormInteractor
{
    private var input: UpdateTorberelReplyInteractor.Input? = null

    override suspend fun execute()
    {
        val input = input ?: return

        val form = replyRepository.getFormInput(input.messageId, input.inputName) ?: return
        val values = replyRepository.getFormValues(input.messageId)
        // A missing stored value is treated as empty, which means nothing is selected.
        val value = values.get(input.inputName) ?: ""
        val newValue = input.value

        when(form.type)
        {
            FormInputType.CHECKBOX, FormInputType.LIST ->
            {
                // Checkboxes are a comma separated array of values
                var checkedValues =
                        value.split(',')
                                .filter { it.isNotEmpty() }
                                .toMutableList()

                // Choosing a value that is already present unselects it. For example, stored "a,b"
                // with value "a" saves "b".
                if(checkedValues.contains(newValue))
                {
                    checkedValues.remove(newValue)
                }
                else
                {
                    // When the maximum number of values is reached, drop the oldest one and add the newly selected value
                    form.maxLength?.let { maxLength ->
                        if (checkedValues.isNotEmpty() && checkedValues.size == maxLength)
                        {
                            // The first entry in stored order is dropped. For example, with
                            // maxLength 2 and stored "a,b", choosing "c" saves "b,c".
                            checkedValues.removeAt(0)
                        }
                    }
                    checkedValues.add(newValue)
                }

                // An emptied list joins to an empty string, which the empty-entry filter above
                // reads back as no selection.
                val checkedValuesString = checkedValues.joinToString(",") { it }
                replyRepository.setFormValue(input.messageId, input.inputName, checkedValuesString)
            }
            FormInputType.RADIOBOX ->
            {
                // Radioboxes are either set or unset
                val newVal = if(value != newValue)
                {
                    newValue
                }
                else
                {
                    ""
                }
                // Choosing the currently set radio value clears it to empty. Any other value
                // replaces it.
                replyRepository.setFormValue(input.messageId, input.inputName, newVal)
            }
            FormInputType.DROPDOWN ->
            {
                // Dropdowns always take the new value, with no toggling.
                replyRepository.setFormValue(input.messageId, input.inputName, newValue)
            }
            else ->
            {
                // Any other input type throws, so the stored value stays unchanged.
                throw IllegalArgumentException("Input ${input.inputName} is not CHECKBOX, RADIOBOX, LIST nor DROPDOWN")
            }
        }
    }

    override fun setInput(input: UpdateTorberelReplyInteractor.Input)
    {
        this.input = input
    }

}
