/*
 * Hands the selected messages, a MessagePatch and a user id to the presenter's move interactor,
 * giving it input with launch before running execute.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractor2

class UpdateMessageContinuation (private val selectedMessages: List<Message>, private val presenter: FolderDetailsPresenter, private val messagePatch: MessagePatch, private val userId: String){
    suspend fun run() {
        // The ArrayList constructor copies the selection, so the interactor gets its own mutable
        // list.
        val msgs: MutableList<Message> = java.util.ArrayList(selectedMessages)
        presenter.moveMessagesInteractor.launch(MoveMessagesInteractor2.Input(msgs, messagePatch, userId))
        presenter.moveMessagesInteractor.execute()
    }
}
