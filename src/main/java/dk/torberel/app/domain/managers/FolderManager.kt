/*
 * Defines folder operations: loading, syncing, selecting a folder or clearing the selection, and
 * marking everything read.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.folder.Folder

interface FolderManager {
    fun loadFolders()
    fun selectFolder(folder: Folder)
    fun clearSelection()
    fun syncFolders()
    fun markAllRead()
}
