package dk.torberel.app.storage.room

import androidx.room.RoomDatabase
import database.MessageDao

/**
 * Message, mailbox, content, folder and sender DAOs all share this one database.
 */
abstract class TorberelDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao
    abstract fun mailboxDao(): database.MailboxDao
    abstract fun contentDao(): database.ContentDao
    abstract fun folderDao(): database.FolderDao
    abstract fun senderDao(): database.SenderDao
}
