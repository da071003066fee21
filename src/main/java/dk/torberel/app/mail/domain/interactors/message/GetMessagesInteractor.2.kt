/*
 * Declares the contract for loading messages: a caller sets input with a folder or a sender,
 * paging values and ids, and the results or errors come back through the output callbacks.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.sender.Sender

interface GetMessagesInteractor {
    interface Input {
        val folder: Folder?
        val sender: Sender?
        val cached: Boolean
        val offset: Int
        val limit: Int
        val userId: String?
        val mailboxId: String?
    }

    interface Output {
        fun onMessages(messages: List<Message?>?)
        fun onError(error: ViewError?)
    }

    var input: Input?
    var output: Output?
}
