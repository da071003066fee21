/*
 * Declares how folders are loaded, from cache on request, for an optional user.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.folder.Folder

interface FolderRepository2 {
    suspend fun getFolders(cached: Boolean, userId: Int?): List<Folder>

}
