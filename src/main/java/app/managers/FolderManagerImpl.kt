package app.managers

import android.content.Context
import dk.torberel.app.domain.managers.FolderManager
import dk.torberel.app.domain.models.folder.Folder

/**
 * Keeps the folder the user opened for the app's lifetime. Loading, syncing and marking folders
 * read are done by the folder interactors, so those calls have nothing to do here.
 */
class FolderManagerImpl(context: Context) : FolderManager {
    private var selectedFolder: Folder? = null

    override fun loadFolders() {}

    override fun selectFolder(folder: Folder) {
        selectedFolder = folder
    }

    override fun clearSelection() {
        selectedFolder = null
    }

    override fun syncFolders() {}

    override fun markAllRead() {}
}
