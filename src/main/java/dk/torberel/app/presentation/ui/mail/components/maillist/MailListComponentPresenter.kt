/*
 * Loads the first page of messages for a sender or a folder from the message repository, inside
 * the presenter's scope, and hands the page or the error to the view. Each load runs as its own
 * launch, and only Torberel senders and folders are loaded. Any other kind ends the launch with
 * nothing shown. Every failure inside the try becomes a ViewError through toViewError.
 */
package dk.torberel.app.presentation.ui.mail.components.maillist

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import kotlinx.coroutines.flow.first

class MailListComponentPresenter(private val messageRepository: TorberelMessageRepository) :
    BasePresenterImpl<MailListPresenter.View>(), MailListPresenter {

    override fun loadMessages(sender: Sender, sharedUserId: String?) = launchInScope {
        val id = (sender as? Sender.TorberelSender)?.id ?: return@launchInScope
        try {
            // Asks for offset 0 and PAGE (50) messages. A sharedUserId that is not a number, such
            // as "abc", becomes null here.
            val messages = messageRepository.getMessagesBySender(id, 0, PAGE, sharedUserId?.toIntOrNull())
            runWithView { it.showMessages(messages) }
        } catch (t: Throwable) {
            runWithView { it.showError(t.toViewError()) }
        }
    }

    override fun loadFolder(folder: Folder) = launchInScope {
        val id = (folder as? TorberelFolder)?.id ?: return@launchInScope
        try {
            // Takes only the first list the flow emits, so later changes do not reach the view
            // from this call.
            val messages = messageRepository.getMessageListFlowByFolder(false, id, 0, PAGE, null).first()
            runWithView { it.showMessages(messages) }
        } catch (t: Throwable) {
            runWithView { it.showError(t.toViewError()) }
        }
    }

    private companion object {
        const val PAGE = 50
    }
}
