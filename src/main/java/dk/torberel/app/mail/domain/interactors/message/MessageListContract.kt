/*
 * Links a message list view, registered through setListener, with loading, which delivers messages
 * or an error after loadMessages.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.domain.interactor.Interactor

interface MessageListContract : Interactor {
    interface MessageListView {
        fun showMessages(messages: List<Message>)
        fun showError(error: ViewError)
    }

    fun setListener(listener: MessageListView)

    /**
     * By default a load starts at offset 0 and asks for 5 messages.
     */
    data class Input(val offset: Int = 0, val limit: Int = 5)

    fun loadMessages(input: Input)
}
