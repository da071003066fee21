/*
 * Keeps per-message reply form state in memory as StateFlows: the form inputs, the entered values,
 * the validation errors, a valid flag and a replied flag, all keyed by message id. getFormInputs
 * loads the form once from TorberelMessageRepository and seeds the values flow from each input's
 * preset value. setFormValue edits one value and revalidates, which refreshes the errors and valid
 * flows that observers hold. deleteMessage submits the non-blank values back through the same
 * repository.
 */
package dk.torberel.app.mail.data.repositories

import timber.log.Timber
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.formreply.FormInputType
import dk.torberel.app.domain.models.formreply.FormOutput
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReplyRepositoryImpl(private val messagesRepository: TorberelMessageRepository) : FormRepository
{
    // Each map lazily gains one flow per message id and never removes it, so a caller's StateFlow
    // reference stays live across later updates.
    private val inputsFlows = mutableMapOf<String, MutableStateFlow<List<FormInput>>>()
    private val valuesFlows = mutableMapOf<String, MutableStateFlow<Map<String, String>>>()
    private val validFlows = mutableMapOf<String, MutableStateFlow<Boolean>>()
    private val repliedFlows = mutableMapOf<String, MutableStateFlow<Boolean>>()
    private val errorsFlows = mutableMapOf<String, MutableStateFlow<Map<String, String>>>()

    private val folderIds = mutableMapOf<String, String>()

    // Gets the message's flow or creates an empty one, then stores it, so every later call returns
    // the same instance. The next three helpers follow the same pattern.
    private fun errorsFlow(messageId: String): MutableStateFlow<Map<String, String>>
    {
        val validFlow = errorsFlows.get(messageId) ?: MutableStateFlow(emptyMap())
        errorsFlows.put(messageId, validFlow)
        return validFlow
    }

    private fun valuesFlow(messageId: String): MutableStateFlow<Map<String, String>>
    {
        val validFlow = valuesFlows.get(messageId) ?: MutableStateFlow(emptyMap())
        valuesFlows.put(messageId, validFlow)
        return validFlow
    }

    private fun repliedFlow(messageId: String): MutableStateFlow<Boolean>
    {
        val validFlow = repliedFlows.get(messageId) ?: MutableStateFlow(false)
        repliedFlows.put(messageId, validFlow)
        return validFlow
    }

    private fun validFlow(messageId: String): MutableStateFlow<Boolean>
    {
        val validFlow = validFlows.get(messageId) ?: MutableStateFlow(false)
        validFlows.put(messageId, validFlow)
        return validFlow
    }

    // Copies the map before writing, because assigning a new map to the StateFlow is what emits
    // the change; mutating the old map in place would emit nothing.
    private fun putValue(flow: MutableStateFlow<Map<String, String>>, key: String, newValue: String)
    {
        val values = flow.value.toMutableMap()
        values[key] = newValue
        flow.value = values
    }

    // Recomputes all errors from the cached inputs and current values. With no cached inputs the
    // errors stay empty, so the message counts as valid. Errors are keyed by input name, so a
    // later failing check on the same input replaces the earlier message.
    private suspend fun validate(messageId: String)
    {
        val values = getFormValues(messageId)
        val validFlow = validFlow(messageId)

        val errors = mutableMapOf<String, String>()
        getCachedInputs(messageId)?.forEach { input ->

            val inputName = input.name
            val value = values[inputName] ?: ""

            // A blank but non-empty value such as "  " fails this check but still passes the empty
            // check below, so type checks can then overwrite the required message.
            if (input.required && value.isBlank())
            {
                errors += inputName!! to Translation.reply.required
            }

            if (value.isEmpty())
            {
                return@forEach
            }

            when (input.type)
            {
                FormInputType.TEXTAREA, FormInputType.TEXT ->
                {
                    if(input.minLength != null)
                    {
                        val minLength = input.minLength!!
                        if(value.length < minLength)
                        {
                            // With minLength 3 and value "ab", the length is 2 < 3, and [CHARS] in
                            // the message becomes "3".
                            val errorMsg = Translation.reply.minLengthError.replace("[CHARS]", minLength.toString())
                            errors += inputName!! to errorMsg
                        }
                    }

                    if(input.maxLength != null)
                    {
                        val maxLength = input.maxLength!!
                        if(value.length > maxLength)
                        {
                            val errorMsg = Translation.reply.maxLengthError.replace("[CHARS]", maxLength.toString())
                            errors += inputName!! to errorMsg
                        }
                    }

                    if (input.validate != null)
                    {
                        // Regex.matches needs the whole value to match, not just a part of it.
                        val regex = Regex(input.validate!!)
                        if(!regex.matches(value) && value.length > 0)
                        {
                            errors += inputName!! to Translation.reply.regexError
                        }
                    }
                }

                FormInputType.NUMBER ->
                {
                    // A value like "1e400" parses to positive infinity rather than null, so the
                    // infinity check below catches it.
                    val double = value.toDoubleOrNull()
                    if (double == null)
                    {
                        // A non-numeric value produces an error, whether the field is required or not.
                        errors += inputName!! to Translation.reply.nanError
                        if (input.required) {
                            Timber.w("Null: string or sign or something that can't be a double")
                        }
                        // This one doesnt have a required
                        return@forEach
                    }

                    if (double == Double.NEGATIVE_INFINITY || double == Double.POSITIVE_INFINITY || double.isNaN()) {
                        errors += inputName!! to Translation.reply.nanError
                        return@forEach
                    }

                    // Only runs once the value has parsed to a finite number, so the pattern is
                    // checked against the raw text.
                    if (input.validate != null) {
                        val regex = Regex(input.validate!!)
                        if (!regex.matches(value) && value.length > 0) {
                            errors += inputName!! to Translation.reply.regexError
                        }
                    }

                    if (input.minValue != null && double < input.minValue!!) {
                        val errorMsg = Translation.reply.minValueError.replace("[VALUE]", input.minValue.toString())
                        errors += inputName!! to errorMsg
                    }

                    if (input.maxValue != null && double > input.maxValue!!) {
                        val errorMsg = Translation.reply.maxValueError.replace("[VALUE]", input.maxValue.toString())
                        errors += inputName!! to errorMsg
                    }
                }

                FormInputType.LIST, FormInputType.CHECKBOX ->
                {
                    // Some added complexity due to comma splitting
                    val length = value.split(',').filter { it.length > 0 }.size
                    if (input.minLength != null && length < input.minLength!!)
                    {
                        // An empty message still counts as an error, so it makes the valid flag
                        // false.
                        errors += inputName!! to ""
                    }

                    if (input.maxLength != null && length > input.maxLength!!)
                    {
                        errors += inputName!! to ""
                    }
                }

                else ->
                {
                    //Do nothing
                }
            }
        }

        // Errors are published before the valid flag, so a collector that reacts to the flag sees
        // the matching errors.
        errorsFlow(messageId).value = errors
        validFlow.value = errors.isEmpty()
    }

    // Returns the message's values flow, creating an empty one if no form has been loaded yet.
    override suspend fun getMessageHeaders(messageId: String): StateFlow<Map<String, String>>
    {
        // Lazy
        return valuesFlow(messageId)
    }

    override suspend fun getFormInputs(folderId: String, messageId: String): StateFlow<List<FormInput>>
    {
        // Only the first call per message id loads the form; later calls return the cached flow,
        // even if the folderId differs.
        val existingFlow = inputsFlows[messageId]
        if (existingFlow != null)
        {
            return existingFlow
        }
        val replyForm = messagesRepository.getMessageReplyForm(folderId, messageId)

        folderIds[messageId] = folderId

        val valuesFlow = valuesFlows[messageId] ?: MutableStateFlow(emptyMap())
        // Values already entered stay unless the loaded form has an input of the same name, since
        // putAll then overwrites them. For example, {"a": "x"} plus an input a with value "y"
        // gives "y". Inputs without a name are skipped, and a null preset becomes "".
        val valuesMap = valuesFlow.value.toMutableMap().withDefault { "" }
        valuesMap.putAll(replyForm.inputs.filter { it.name != null }.map { it.name!! to (it.value ?: "") })

        repliedFlow(messageId).value = replyForm.replied ?: false

        val inputsFlow = MutableStateFlow(replyForm.inputs)
        // The values are published before the flows are stored, so the first getCachedInputs call
        // already sees the seeded values.
        valuesFlow.value = valuesMap

        valuesFlows[messageId] = valuesFlow
        inputsFlows[messageId] = inputsFlow
        return inputsFlow
    }

    // Returns the errors flow, which stays empty until validate has run for this message.
    override suspend fun getMessageProperties(messageId: String): StateFlow<Map<String, String>>
    {
        // Lazy
        return errorsFlow(messageId)
    }

    override suspend fun deleteMessage(folderId: String, messageId: String)
    {
        val valuesFlow = valuesFlows[messageId]
        // Requires a values flow for this message, created by getFormInputs or one of the lazy
        // getters. Blank values are left out of the submitted list.
        val values = valuesFlow!!.value.filterValues { it.isNotBlank() }.map { FormOutput(it.key, it.value) }
        messagesRepository.submitReplyForm(messageId, folderId, values)
    }

    override suspend fun isMessageRead(messageId: String): StateFlow<Boolean>
    {
        // Lazy
        return repliedFlow(messageId)
    }

    // Validates before returning, so the flag reflects the current values and the current error
    // map.
    override suspend fun isMessageFlagged(messageId: String): StateFlow<Boolean>
    {
        validate(messageId)
        return validFlow(messageId)
    }

    override suspend fun getFormValues(messageId: String): Map<String, String>
    {
        // Lazy
        return valuesFlow(messageId).value
    }

    override suspend fun setFormValue(messageId: String, name: String, value: String)
    {
        // Does nothing when no values flow exists yet, so values set before loading the form or
        // calling a lazy getter are dropped.
        val valuesFlow = valuesFlows[messageId] ?: return
        putValue(valuesFlow, name, value)
        Timber.v("Value updated *")
        valuesFlow.value.filterValues { it.isNotBlank() }.forEach {
            Timber.v("${it.key} - ${it.value}")
        }
        validate(messageId)
    }

    override suspend fun getFormInput(messageId: String, inputName: String): FormInput?
    {
        // Returns null both when the form is not loaded and when no input has that name.
        return getCachedInputs(messageId)?.find { it.name == inputName }
    }

    // Reads the current list without loading it, so it returns null until getFormInputs has run
    // for this message.
    suspend fun getCachedInputs(messageId: String): List<FormInput>?
    {
        val cachedInputFlow = inputsFlows[messageId] ?: return null
        return cachedInputFlow.value
    }

}
