/*
 * Declares the input for an interactor that stores a chosen Date as the value of one reply form
 * field on a message.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.taltaren.arch.domain.interactor.Interactor
import java.util.Date

interface UpdateTorberelReplyDateInteractor : Interactor
{
    fun setInput(input: Input)

    data class Input(
        val messageId: String,
        val inputName: String,
        val value: Date
    )
}
