package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import app.presentation.common.TreeNode
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView

/**
 * Screen side of the folder details contract; the presenter pushes loading state, messages,
 * folders and the NGDP tree.
 */
interface FolderDetailsView : MessageView {
    fun setLoading(show: Boolean)
    fun showMessages(messages: List<Message>)
    fun showFolder(folder: Folder)
    fun setNgdpDisabled(ngdpDisabled: Boolean)
    fun showNgdpTree(node: TreeNode<NgdpFolder>)
    fun showUserOverrideDialog(overrideUser: Boolean)
    fun showPromulgationType(type: PromulgationType)
    /**
     * Entries may be null; the view must handle missing names.
     */
    fun showFolderNames(data: List<String?>)
}
