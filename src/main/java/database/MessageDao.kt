/*
 * Declares the message table's batch inserts, updates and deletes and its lookups by folder,
 * unread state or ids. Each lookup comes both as a suspend list and as a Flow that follows
 * changes.
 */
package database

import dk.torberel.app.domain.models.message.Message.TorberelMessage
import kotlinx.coroutines.flow.Flow

/**
 * The TorberelMessage table; implemented by MessageDaoImpl.
 */
interface MessageDao {
    suspend fun insert(list: List<@JvmWildcard TorberelMessage>)
    suspend fun update(message: TorberelMessage)
    suspend fun deleteAll()
    suspend fun deleteById(id: String)
    suspend fun getByFolderId(folderId: String): List<TorberelMessage>
    suspend fun getByUnread(unread: Boolean): List<TorberelMessage>
    fun observeByFolderId(folderId: String): Flow<List<TorberelMessage>>
    fun observeByUnread(unread: Boolean): Flow<List<TorberelMessage>>
    suspend fun getByIds(strings: List<String>): List<TorberelMessage>
    fun observeByIds(strings: List<String>): Flow<List<TorberelMessage>>
    /**
     * The default only calls block and adds no transaction of its own.
     */
    suspend fun withTransaction(block: suspend () -> Unit) {
        block()
    }
}
