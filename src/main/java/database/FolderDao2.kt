/*
 * Declares the reads and writes of stored latest-message entries, keyed by message id, including a
 * Flow of all ids.
 */
package database

import kotlinx.coroutines.flow.Flow
import messages.LatestMessageEntity

/**
 * The LatestMessage table of the latest NGDP message ids; implemented by LatestMessageDaoImpl.
 */
interface FolderDao2 {
    fun delete(latestMessage: LatestMessageEntity)
    suspend fun update(latestMessage: LatestMessageEntity)
    suspend fun deleteAll()
    suspend fun getByMessageId(messageId: String): LatestMessageEntity?
    fun getAllMessageIds(): List<String>
    fun observeAllMessageIds(): Flow<List<String>>
    /**
     * The default only calls block and adds no transaction of its own.
     */
    suspend fun runInTransaction(block: suspend () -> Unit) {
        block()
    }
    suspend fun insertAll(entities: List<@JvmWildcard LatestMessageEntity>)
}
