/*
 * Loads mailboxes from the remote service into the DAO and answers permission queries from that
 * stored copy. getById always calls the network and returns the row read back after the insert,
 * while getPermissions calls it only when no mailbox is stored for the id.
 */
package dk.torberel.app.domain.repositories

import com.google.gson.Gson
import app.presentation.common.throwIfNotSuccessful
import database.MailboxDao
import dk.torberel.app.domain.models.mailbox.MailboxAccess
import dk.torberel.app.domain.models.mailbox.MailboxEntity
import dk.torberel.app.domain.models.mailbox.MailboxMapper
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi

class MailboxRepository constructor(
    private val mailboxServiceApi: MailboxServiceApi,
    private val mailboxDao: MailboxDao,
    private val gson: Gson,
) {
    private suspend fun findMailboxById(id: String): MailboxEntity? {
        return mailboxDao.getMailboxById(id)
    }

    private suspend fun saveMailbox(mailbox: MailboxEntity) {
        mailboxDao.insert(mailbox)
    }

    suspend fun getById(id: String): MailboxEntity {
        val response = mailboxServiceApi.mailboxServiceGetMailboxById(id)
        response.throwIfNotSuccessful(gson)
        // An unsuccessful response stops here with a RuntimeException naming the id, before the
        // body is read.
        if (!response.isSuccessful)
            throw RuntimeException("Can't find mailbox with id $id")

        val mailboxEntity = response.body()!!.let {
            MailboxMapper.fromDto(it)
        }

        saveMailbox(mailboxEntity)
        // Returns the stored row rather than the mapped object; the !! throws if nothing is found
        // under the id after the insert.
        return findMailboxById(id)!!
    }

    suspend fun getPermissions(id: String): List<MailboxAccess.Permission> {
        // A stored mailbox skips the network, so the permissions come from the stored row.
        val mailbox = findMailboxById(id) ?: getById(id)
        return mailbox.access.permissions!!
    }
}
