/*
 * Shows the given folder on the details view when run as a suspend extension on FolderDetailsView.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.folder.Folder

class CheckFoldersCoroutine(private val folder: Folder) : suspend FolderDetailsView.() -> Unit {

    override suspend fun invoke(view: FolderDetailsView) {
        view.showFolder(folder)
    }
}
