/*
 * Declares the single callback through which the folder presenter sets the displayed folder name.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo

import dk.torberel.app.presentation.base.MessageView

interface FolderInfoView : MessageView
{
    fun setFolderName(name: String)
}
