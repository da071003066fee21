/*
 * Builds an update request from the selected messages, the patch and the user id, sets it as input
 * on the presenter's update interactor, then runs that interactor from within a coroutine scope.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.mail.domain.interactors.messageoperations.UpdateMessageInteractor
import kotlinx.coroutines.CoroutineScope

class UpdateMessageCoroutine(private val selectedMessages: List<Message>, private val presenter: FolderDetailsPresenter, private val messagePatch: MessagePatch, val userId: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request is passed in before execute runs.
        presenter.updateMessageInteractor.setInput(UpdateMessageInteractor.UpdateMessageRequest(ArrayList(selectedMessages), messagePatch, userId))
        // execute takes no arguments and so depends on the input set just above on the same
        // interactor.
        presenter.updateMessageInteractor.execute()
    }
}
