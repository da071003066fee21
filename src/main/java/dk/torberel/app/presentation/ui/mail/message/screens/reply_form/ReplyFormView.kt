/*
 * Callbacks a presenter uses to show the form's inputs, entered values, errors and validity, and
 * to close the screen with a result.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_form

import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.presentation.base.MessageView

interface ReplyFormView: MessageView {
    fun showForm(inputs: List<FormInput>, outputs: Map<String, String>, erros: Map<String, String>, valid: Boolean, replied: Boolean)
    fun finish()
    fun setResultOk()
}
