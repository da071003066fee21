/*
 * Declares the display calls a folders screen receives, on top of MessageView: folder lists for
 * system, user and NGDP sections, per-user shared folder states, loading and NGDP infobox status,
 * the user name, and which tab to show with a share administration flag.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.ngdp.NgdpProfileStatus
import dk.torberel.app.presentation.base.MessageView

interface FoldersView : MessageView {
    fun showSystemFolders(folders: List<Folder>)
    fun showSharedFolders(statusList: List<SharedFolderState>)
    fun showLoading(show: Boolean)
    fun showNgdpSystemFolders(folders: List<Folder>)
    fun showNgdpInfobox(type: NgdpProfileStatus)
    fun showNgdpUserFolders(folders: List<Folder>)
    fun setNgdpDisabled(ngdpDisabled:Boolean)
    fun showUserName(name: String)
    fun showTab(tab: FolderTab, shareAdministrationDisabled: Boolean)
    fun showUserFolders(folders: List<Folder>)
}
