/*
 * These are the calls the presenter makes on its view: folder and system-folder lists, a loading
 * state, menu visibility and the NGDP-disabled flag.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.presentation.base.MessageView

interface AllFoldersView: MessageView {
  fun showFolders(folders: List<Folder>)
  fun showSystemFolders(folders: List<Folder>)
  fun showLoading(show: Boolean)
  fun setMenuVisibility(hideAll: Boolean, hideDelete: Boolean)
  fun setNgdpDisabled(ngdpDisabled: Boolean)
}
