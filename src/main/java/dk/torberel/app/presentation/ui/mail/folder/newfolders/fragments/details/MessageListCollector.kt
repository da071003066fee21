/*
 * Passes each message list emitted by a flow to the presenter's onMessagesReceived, in the order
 * the flow emits them.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.message.Message
import kotlinx.coroutines.flow.FlowCollector

class MessageListCollector (val presenter: FolderDetailsPresenter): FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        presenter.onMessagesReceived(value)
    }
}
