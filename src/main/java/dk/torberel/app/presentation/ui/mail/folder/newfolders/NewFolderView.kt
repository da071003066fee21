/*
 * Declares the navigation and selection callbacks the folder activity provides, alongside the
 * error and back-navigation calls in NewFolderUiView. The defaults make openAll, onFolderClick and
 * onSharedFolderClick act in NORMAL mode, so callers name a mode only to edit or select.
 * onFolderClick also defaults to no user id and a visible delete option, and onSharedFolderClick
 * defaults to no shared user.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders

import com.google.android.material.tabs.TabLayout
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.FolderTab

interface NewFolderView
{
    fun selectFolderForMessage(userId: String?, userName: String?, message: Message)
    var fragment: FolderTab
    fun openMessage(userId: String?, message: Message)
    fun setTabListener(value: TabLayout.OnTabSelectedListener?)
    fun openAll(
        userId: String?,
        userName: String?,
        folderMode: FolderMode = FolderMode.NORMAL,
        isNgdp: Boolean,
        isMovingMsg: Boolean
    )

    // In the activity this returns without finishing until showFolders has stored a selection.
    fun returnSelection()
    fun showFolders(list: List<Folder>)
    fun openSenderList(isNgdp: Boolean)
    fun onFolderClick(
        folder: Folder,
        folderMode: FolderMode = FolderMode.NORMAL,
        userId: String? = null,
        hideDelete: Boolean = false
    )

    fun onSharedUserSelected(sharedUser: SealedSharedUser?)
    fun openSharedUserSenders(user: SealedSharedUser)
    fun onSharedFolderClick(folder: Folder, folderMode: FolderMode = FolderMode.NORMAL, sharedUser: SealedSharedUser? = null)
}
