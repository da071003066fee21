package database

import messages.HighlightEntity

/**
 * The HighlightTorberelMessage table of highlighted message ids; implemented by HighlightDaoImpl.
 */
interface HighlightDao {
    suspend fun getAllMessageIds(): List<String>
    fun clear()
    suspend fun insertAll(entities: List<@JvmWildcard HighlightEntity>)
}
