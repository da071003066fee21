/*
 * Declares how one action on a message is run: the caller sets an Output and an Input, runs the
 * interactor, and gets back either the resulting Action or a ViewError.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.domain.interactor.Interactor

interface GetMessageActionInteractor : Interactor
{
    data class Input(val message: Message.TorberelMessage, val action: Action)
    interface Output
    {
        fun onActionResult(result: Action)
        fun onError(error: ViewError)
    }

    fun setOutput(output: Output)
    fun setInput(input: Input)
}
