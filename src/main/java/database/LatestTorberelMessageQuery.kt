package database

import entity.LatestTorberelMessage

/**
 * The LatestTorberelMessage table of the latest message ids; implemented by LatestTorberelMessageDao.
 */
interface LatestTorberelMessageQuery {
    suspend fun getMessageIds(): List<String>
    suspend fun deleteAll()
    suspend fun insert(messages: List<@JvmWildcard LatestTorberelMessage>)
}
