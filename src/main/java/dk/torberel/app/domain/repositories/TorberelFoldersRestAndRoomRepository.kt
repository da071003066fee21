/*
 * Keeps a local database copy of a folder tree in step with a remote API and serves it as a
 * stream. getFolders watches the stored rows for a user and rebuilds them into a nested tree
 * whenever they change. Before emitting, it fetches from the server unless a successful fetch is
 * already recorded for that user. Create, delete and edit calls go to the server first and touch
 * the local rows only after a successful response.
 */
package dk.torberel.app.domain.repositories

import database.FolderDao
import folders.FolderEntity
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.mappers.FolderMapper
import dk.torberel.app.network.Api
import app.presentation.common.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import kotlin.collections.withDefault

internal class TorberelFoldersRestAndRoomRepository(
    private val dao: FolderDao,
    private val api: Api,
    private val appDispatchers: AppDispatchers
) : FolderRepository {

    /**
     * Missing keys read through the index operator give null, not the withDefault value, so
     * callers compare against true.
     */
    private val cachedUsers = mutableMapOf<Int?, Boolean>().withDefault { false }

    override suspend fun refreshFolders() {
        // Clearing the flags makes the next getFolders collection fetch from the server again.
        cachedUsers.clear()
        dao.deleteAll()
    }

    override fun getFolders(cached: Boolean, userId: Int?): Flow<List<TorberelFolder>> = dao
        .observeByUserId(userId)
        .map { buildFolderTree(userId, null, it) }
        .onStart {
            // When cached is false, the server is always queried, even if this user was fetched
            // before.
            if (cached == false || cachedUsers[userId] != true) getFoldersRemote(userId)
        }

    private suspend fun getFoldersRemote(userId: Int?): List<TorberelFolder> {
        // A userId of 0 is sent as null. The cache flag still uses the original key, so 0 and null
        // are tracked separately.
        val response = withContext(appDispatchers.ioDispatcher) { api.getFolders(if (userId == 0) null else userId) }
        // The flag is set only on success. A failed response with no body yields an empty list, so
        // nothing is written.
        if (response.isSuccessful) cachedUsers[userId] = true
        val list = response.body() ?: listOf()
        // write folders to room
        withContext(appDispatchers.ioDispatcher) {
            dao.runInTransaction {
                writeFolders(userId, list)
            }
        }
        return list
    }

    /**
     * Builds the tree recursively. Roots are rows whose parentId is null. For rows A(parent null)
     * and B(parent A), A becomes the root and B is placed in A.folders.
     */
    private fun buildFolderTree(userId: Int?, parentId: String?, folders: List<FolderEntity>): List<TorberelFolder> {
        return folders.filter { parentId == it.parentId }.map { folder ->
            val torberelFolder = FolderMapper.toTorberelFolder(folder)
            torberelFolder.folders = buildFolderTree(userId, folder.id, folders).toMutableList()
            torberelFolder
        }
    }

    /**
     * Depth-first: each parent row is inserted before its children.
     */
    private suspend fun writeFolder(userId: Int?, folder: TorberelFolder) {
        dao.insert(FolderMapper.toEntity(userId, folder))
        folder.folders.forEach { writeFolder(userId, it) }
    }

    private suspend fun writeFolders(userId: Int?, list: List<TorberelFolder>) {
        list.forEach { writeFolder(userId, it) }
    }

    override suspend fun createFolder(folderRequest: FolderRequest) {
        val createRes = api.createFolder(folderRequest)
        if (!createRes.isSuccessful) return
        // A userId that is not numeric becomes null here.
        getFoldersRemote(folderRequest.userId?.toIntOrNull())
    }

    override suspend fun deleteFolder(folderId: String) {
        val deleteRes = api.deleteFolder(folderId)
        if (!deleteRes.isSuccessful) return
        dao.deleteById(folderId)
    }

    override suspend fun editFolder(
        folderId: String,
        folderRequest: FolderRequest
    ) {
        // "FOLDER" marks a move to the root. The server receives it as parent "0".
        if (folderRequest.parentFolderId == "FOLDER") {
            // Moving to the root folder and renaming are sent as two separate requests
            val parentRes = api.editFolder(
                folderId,
                FolderRequest(userId = folderRequest.userId, parentFolderId = "0", name = null)
            )
            val nameRes = api.editFolder(
                folderId,
                FolderRequest(userId = folderRequest.userId, parentFolderId = null, name = folderRequest.name)
            )
            if (parentRes.isSuccessful || nameRes.isSuccessful) {
                val folderToEdit = dao.getById(folderId) ?: return
                // A successful move stores a null parent. If the move fails, the current parent is
                // kept.
                val parentFolderId = if (parentRes.isSuccessful) folderRequest.parentFolderId.takeUnless { it == "FOLDER" } else folderToEdit.parentId
                val name = if (nameRes.isSuccessful) folderRequest.name else null

                dao.update(
                    folderToEdit.copy(
                        name = name ?: folderToEdit.name,
                        parentId = parentFolderId
                    )
                )
            } else {
                return
            }
        } else {
            val editRes = api.editFolder(folderId, folderRequest)
            if (!editRes.isSuccessful) return
            val folderToEdit = dao.getById(folderId) ?: return
            // A null parentFolderId or name in the request keeps the stored value.
            val parentFolderId = folderRequest.parentFolderId ?: folderToEdit.parentId
            val name = folderRequest.name

            dao.update(
                folderToEdit.copy(
                    name = name ?: folderToEdit.name,
                    parentId = parentFolderId
                )
            )
        }
    }
}
