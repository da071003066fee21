package dk.torberel.app.presentation.ui.mail.folder.components

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.base.ProgressView

interface FolderComponentView : ProgressView {
    fun showFolders(folders: List<Folder>)
    fun showEmptyState(show: Boolean)
    fun showSubfolders(folders: List<Folder>)
    fun getFolderMode(): FolderMode
    fun showUser(user: User?)

    /**
     * Getter for whether folder is editable
     * Must be overwritten in implementing object class
     *
     * @return boolean is editable
     */
    fun isEditable(): Boolean
}
