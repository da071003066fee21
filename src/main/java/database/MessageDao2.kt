/*
 * Declares NGDP folder storage: lookups by id, parent, mailbox or folder type, upserts, updates
 * and deletes. It also declares a hook for running several calls as one unit.
 */
package database

import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType
import kotlinx.coroutines.flow.Flow

/**
 * The NgdpFolder table; implemented by NgdpFolderDao_Impl. A null mailboxId means every mailbox.
 */
interface MessageDao2 {
    suspend fun fetchAllFolders(): List<NgdpFolder>
    suspend fun fetchFolder(id: String): NgdpFolder?
    fun fetchFolderFlow(id: String): Flow<NgdpFolder>
    fun fetchFolderFlows(mailboxId: String?): Flow<List<NgdpFolder>>
    /**
     * NgdpFolderDao_Impl returns the top-level folders, those without a parent, for a null
     * parentId.
     */
    suspend fun fetchSubFolders(parentId: String?): List<NgdpFolder>
    suspend fun fetchFolders(folderType: NgdpFolderType): List<NgdpFolder>
    suspend fun insertOrUpdateFolder(folder: NgdpFolder)
    suspend fun insertOrUpdateFolders(folders: List<@JvmWildcard NgdpFolder>)
    suspend fun updateFolder(folder: NgdpFolder)
    suspend fun deleteFolder(id: String)
    suspend fun deleteAllFolders(mailboxId: String? = null)
    /**
     * The default only calls block, and NgdpFolderDao_Impl overrides it with a real transaction.
     */
    suspend fun queueTransaction(block: suspend () -> Unit) {
        block()
    }
}
