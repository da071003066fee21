/*
 * Declares the folder table's inserts, updates, deletes and lookups, with a Flow per user id.
 */
package database

import folders.FolderEntity
import kotlinx.coroutines.flow.Flow

/**
 * The TorberelFolderEntity table; implemented by FolderDaoImpl.
 */
interface FolderDao {
    suspend fun insert(folder: FolderEntity)
    suspend fun update(folder: FolderEntity)
    suspend fun deleteAll()
    suspend fun deleteById(id: String)
    suspend fun getById(id: String): FolderEntity?
    fun observeByUserId(userId: Int?): Flow<List<FolderEntity>>
    /**
     * The default only calls block and opens no transaction.
     */
    suspend fun runInTransaction(block: suspend () -> Unit) {
        block()
    }
}
