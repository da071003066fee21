/*
 * This is the presenter contract bound to an AllFoldersView. Its loadFolders call takes a cache
 * flag, a user id, a folder mode and three display flags.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all

import dk.torberel.app.domain.models.folder.FolderMode
import dk.taltaren.arch.presentation.base.BaseView

interface AllFoldersPresenter : BaseView<AllFoldersView> {

  fun loadFolders(cached: Boolean, userId: String?, folderMode: FolderMode, isNgdp: Boolean, selectOnly: Boolean, hasRootOnTop: Boolean)

}
