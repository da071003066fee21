/*
 * Loads a page of messages by offset and limit through loadMessages. Results come back through the
 * Output given to setListener, as showMessages or showError, not as return values.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.domain.interactor.Interactor

/** A page of the messages of the mailbox, newest first. */
interface GetLatestUploadsInteractor : Interactor
{
    fun loadMessages(input: PagingInput)
    fun setListener(listener: Output)

    data class PagingInput(val offset: Int, val limit: Int)

    interface Output
    {
        fun showMessages(messages: List<Message.TorberelMessage>)
        fun showError(error: ViewError)
    }
}
