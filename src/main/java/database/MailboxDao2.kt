/*
 * Declares the NGDP message table's writes and its lookups by folder id or by message ids, one of
 * them as a Flow.
 */
package database

import dk.torberel.app.domain.models.message.Message.NgdpMessage
import kotlinx.coroutines.flow.Flow

/**
 * The NgdpMessage table; implemented by NgdpMessageDaoImpl.
 */
interface MailboxDao2 {
    suspend fun update(message: NgdpMessage)
    suspend fun deleteAll()
    suspend fun deleteById(id: String)
    suspend fun getMessagesByFId(fId: String): List<NgdpMessage>
    suspend fun getMessagesByIds(ids: List<String>): List<NgdpMessage>
    fun observeMessagesByFId(fId: String): Flow<List<NgdpMessage>>
    /**
     * The default only calls block and adds no transaction of its own.
     */
    suspend fun runInTransaction(block: suspend () -> Unit) {
        block()
    }
    suspend fun insert(messages: List<@JvmWildcard NgdpMessage>)
}
