/*
 * Holds one folder tree node and, when run, hands it to the view's showNgdpTree.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import app.presentation.common.TreeNode
import dk.torberel.app.domain.models.folder.NgdpFolder

class GetMessagesNodeContinuation (private val node: TreeNode<NgdpFolder>) {
    fun run(view: FolderDetailsView) {
        view.showNgdpTree(this.node)
    }
}
