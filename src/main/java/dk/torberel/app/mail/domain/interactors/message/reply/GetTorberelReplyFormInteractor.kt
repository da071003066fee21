/*
 * Defines the contract for loading a reply form. A caller gives the message and folder as Input
 * and registers a Callback, and results arrive as whole form states through showForm or as a
 * ViewError through showError.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetTorberelReplyFormInteractor : Interactor {
    data class Input(val messageId: String, val folderId: String)

    interface Callback {
        fun showForm(
            inputs: List<FormInput>,
            outputs: Map<String, String>,
            errors: Map<String, String>,
            valid: Boolean,
            replied: Boolean
        )

        fun showError(error: ViewError)
    }

    fun setCallback(callback: Callback?)
    fun setInput(input: Input?)
}
