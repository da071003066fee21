/*
 * Collects a flow of message lists inside a coroutine scope; each emitted list goes to a
 * MessagesFlowCollector, which stores it on the presenter.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.message.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LaunchMessageCollectCoroutine(private val collectFlow: Flow<List<Message>>, private val presenter: FolderDetailsPresenter) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the scope is cancelled.
        collectFlow.collect(MessagesFlowCollector(presenter))
    }
}
