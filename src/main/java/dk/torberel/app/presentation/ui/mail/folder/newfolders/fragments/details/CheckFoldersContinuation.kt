/*
 * Holds one Folder and, when run against a FolderDetailsView, passes it to showFolder.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.folder.Folder

class CheckFoldersContinuation (private val data: Folder)
{
    fun run(view: FolderDetailsView)
    {
        view.showFolder(data)
    }
}
