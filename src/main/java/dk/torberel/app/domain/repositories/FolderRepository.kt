/*
 * Contract for folder data: getFolders exposes a Flow of folders, while refresh, create, delete
 * and edit are suspend calls.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.FolderRequest
import kotlinx.coroutines.flow.Flow

interface FolderRepository {
    suspend fun refreshFolders()
    fun getFolders(cached: Boolean, userId: Int?): Flow<List<TorberelFolder>>
    suspend fun createFolder(folderRequest: FolderRequest)
    suspend fun deleteFolder(folderId: String)
    suspend fun editFolder(folderId: String, folderRequest: FolderRequest)

}
