/*
 * Declares how senders are loaded: for a user, from cache or remote, by id, or by search text.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.sender.Sender

interface SenderRepository {
    suspend fun getSenders(userId: Int): List<Sender.TorberelSender>

    /**
     * Unlike getSenders, this may return null instead of a list.
     */
    suspend fun getSendersCached(cached: Boolean, userId: Int?): List<Sender.TorberelSender>?

    suspend fun getSenderDetail(id: Long): Sender.TorberelSender?

    suspend fun searchSenders(search: String): List<Sender.TorberelSender>
}
