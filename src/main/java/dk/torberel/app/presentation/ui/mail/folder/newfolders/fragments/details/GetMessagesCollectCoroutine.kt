/*
 * Collects a flow of folder resources inside a coroutine scope, handing each emitted value to a
 * NodeFlowCollector that passes it on to the presenter.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.folder.NgdpFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import util.Resource

class GetMessagesCollectCoroutine(val collectFlow: Flow<Resource<NgdpFolder>>, val presenter: FolderDetailsPresenter) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the scope is cancelled.
        collectFlow.collect(NodeFlowCollector(presenter))
    }
}
