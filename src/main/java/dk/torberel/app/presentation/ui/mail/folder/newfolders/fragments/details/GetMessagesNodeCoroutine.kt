/*
 * Passes one folder resource, as emitted through NodeFlowCollector, to the details view for
 * display.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.folder.NgdpFolder
import util.Resource

class GetMessagesNodeCoroutine(val node: Resource<NgdpFolder>) : suspend FolderDetailsView.() -> Unit {
    override suspend fun invoke(view: FolderDetailsView) {
        view.showFolderNode(node)
    }
}
