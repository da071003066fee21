/*
 * Declares the input for an interactor that sets one reply form field on a message to a plain
 * string.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.taltaren.arch.domain.interactor.Interactor

interface UpdateTorberelReplyInteractor : Interactor
{
    fun setInput(input: Input)

    data class Input(
            val messageId: String,
            val inputName: String,
            val value: String)
}
