/*
 * Declares the contract for loading messages, optionally narrowed to a folder or sender and paged
 * by offset and limit, delivered as a list or a ViewError.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.domain.interactor.Interactor

interface GetMessagesInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)

    /**
     * Defaults request 20 messages from offset 0; offset and limit are vars, so one Input can move
     * to the next page.
     */
    data class Input(
        val cached: Boolean,
        var folder: Folder? = null,
        var sender: Sender? = null,
        var offset: Int = 0,
        var limit: Int = 20,
        val userId: String? = null,
        val mailboxId: String? = null
    )
    interface Output {
        fun onError(error: ViewError)
        fun onMessages(messages: List<Message>)
    }
}
