/*
 * Contract for an interactor that submits a reply form; callers set the input and output before it
 * runs, and results arrive through the Output callbacks.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface SubmitTorberelReplyFormInteractor : Interactor
{
    data class Input(val messageId: String, val folderId: String)

    interface Output
    {
        fun showError(error: ViewError)
        
        fun onSuccess()
    }

    fun setInput(input: Input)
    fun setOutput(output: Output?)
}
