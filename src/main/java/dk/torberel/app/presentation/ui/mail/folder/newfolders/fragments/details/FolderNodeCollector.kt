/*
 * Forwards each folder tree node emitted by a flow to the presenter, asking it to run showNgdpTree
 * on its view.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import app.presentation.common.TreeNode
import dk.torberel.app.domain.models.folder.NgdpFolder
import kotlinx.coroutines.flow.FlowCollector

class FolderNodeCollector (private val presenter: FolderDetailsPresenter) : FlowCollector<TreeNode<NgdpFolder>>{
    override suspend fun emit(value: TreeNode<NgdpFolder>) {
        presenter.runWithView{ showNgdpTree(value) }
    }
}
