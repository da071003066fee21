package dk.torberel.app.presentation.ui.mail.folder.components.newfolder

import dk.torberel.app.presentation.base.MessageView

/**
 * Defines the interface a view that wants to use the New folderComponent must implement
 */
interface NewFolderView :
    MessageView
{
    fun finish()
    // The fragment shows data only when no parent folder is selected.
    fun showFolderName(data: String?)
    // The stored name is passed to the folder picker as the selected user.
    fun setSelectedUser(user: String)
}
