/*
 * Carries a Folder and shows it in the view when run.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.folder.Folder

class GetMessagesContinuation(private val folder: Folder)
{
    fun run(view: FolderDetailsView) {
        view.showFolder(this.folder)
    }
}
