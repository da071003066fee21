/*
 * Collects a flow of folder tree nodes with a FolderNodeCollector; run suspends until the flow
 * completes, so each node reaches the view.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import app.presentation.common.TreeNode
import dk.torberel.app.domain.models.folder.NgdpFolder
import kotlinx.coroutines.flow.Flow

class GetMessagesCollectContinuation(private val flow: Flow<TreeNode<NgdpFolder>>, private val presenter: FolderDetailsPresenter) {
    suspend fun run(){
        this.flow.collect(FolderNodeCollector(presenter))
    }
}
