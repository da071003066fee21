/*
 * Collects a flow of message lists through a MessageListCollector, suspending until the flow ends,
 * so every list reaches the presenter.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.message.Message
import kotlinx.coroutines.flow.Flow

class LaunchMessageJobContinuation(private val flow: Flow<List<Message>>, private val presenter: FolderDetailsPresenter) {
    suspend fun run(){
        flow.collect(MessageListCollector(this.presenter))
    }
}
