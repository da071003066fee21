/*
 * Form-reply data access keyed by message id, where each call returns either a direct value or a
 * flow to collect.
 */
package dk.torberel.app.mail.data.repositories

import dk.torberel.app.domain.models.formreply.FormInput
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow

/**
 * Features:
 * - Get Form Inputs
 * - set Form Values
 * - delete Message
 */
interface FormRepository{

    /**
     * Returned as a StateFlow, so a current value can always be read through value.
     */
    suspend fun isMessageFlagged(messageId: String): StateFlow<Boolean>

    suspend fun getFormValues(messageId: String): Map<String, String>

    suspend fun setFormValue(messageId: String, name: String, value: String)

    /**
     * Looks up one input by name from the message id alone and may yield null, while the list
     * variant also needs the folder id and emits nullable lists.
     */
    suspend fun getFormInput(messageId: String, inputName: String) : FormInput?
    suspend fun getFormInputs(folderId: String, messageId: String): Flow<List<FormInput>?>

    suspend fun isMessageRead(messageId: String): StateFlow<Boolean>

    suspend fun deleteMessage(folderId: String, messageId: String)

    suspend fun getMessageProperties(messageId: String): StateFlow<Map<String, String?>>

    suspend fun getMessageHeaders(messageId: String): StateFlow<Map<String, String?>>
}
