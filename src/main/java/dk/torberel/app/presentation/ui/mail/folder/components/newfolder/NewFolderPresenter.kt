/*
 * Declares the operations the new-folder form sends to its presenter: creating, updating and
 * deleting folders, plus showNgdpFolder for the parent of an ngdp folder being edited.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.newfolder

import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.taltaren.arch.presentation.base.BaseView

interface NewFolderPresenter :
    BaseView<NewFolderView>
{
    /**
     * Create, update and delete folders
     */
    fun createFolder(parentFolderId: String?, name: String, ngdp: Boolean, userId: String?)
    fun updateFolder(folderId: String?, parentFolderId: String?, name: String, userId: String?)
    fun deleteFolder(folderId: String?, userId: String?)

    /**
     * Ngdp folders
     */
    fun showNgdpFolder(folder: NgdpFolder)
}
