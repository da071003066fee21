/*
 * Keeps the presenter's messages field set to the latest emitted list, replacing the previous list
 * on each emission.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.message.Message
import kotlinx.coroutines.flow.FlowCollector

class MessagesFlowCollector(private val presenter: FolderDetailsPresenter) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        presenter.messages = value
    }
}
