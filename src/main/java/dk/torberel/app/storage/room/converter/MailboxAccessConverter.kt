/*
 * Serialises a MailboxAccess to JSON and parses it back through Gson's type adapter for that
 * class; neither direction accepts null.
 */
package dk.torberel.app.storage.room.converter

import com.google.gson.Gson
import dk.torberel.app.domain.models.mailbox.MailboxAccess

class MailboxAccessConverter(private val gson: Gson) {
    fun toMailboxAccess(string: String): MailboxAccess {
        return gson.getAdapter(MailboxAccess::class.java).fromJson(string)
    }

    fun fromMailboxAccess(mailboxEntity: MailboxAccess): String {
        return gson.toJson(mailboxEntity)
    }
}
