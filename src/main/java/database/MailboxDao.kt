package database

import dk.torberel.app.domain.models.mailbox.MailboxEntity

/**
 * The MailboxEntity table; implemented by MailboxEntityDao.
 */
interface MailboxDao {
    suspend fun insert(entity: MailboxEntity)
    suspend fun getMailboxById(id: String): MailboxEntity?
}
