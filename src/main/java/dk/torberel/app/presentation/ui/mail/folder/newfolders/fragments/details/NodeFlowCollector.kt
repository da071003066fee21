/*
 * Forwards each emitted folder resource to the presenter by wrapping it in a
 * GetMessagesNodeCoroutine for launchWithView, so each emission requests one view update.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.folder.NgdpFolder
import kotlinx.coroutines.flow.FlowCollector
import util.Resource

class NodeFlowCollector(private val presenter: FolderDetailsPresenter) : FlowCollector<Resource<NgdpFolder>> {
    override suspend fun emit(value: Resource<NgdpFolder>) {
        presenter.launchWithView(GetMessagesNodeCoroutine(value))
    }
}
