/*
 * Declares a Room database as an abstract RoomDatabase subclass with five abstract accessors, each
 * returning one DAO object.
 */
package dk.torberel.app.storage.room

import androidx.room.RoomDatabase
import database.MessageDao

abstract class TorberelDatabase : RoomDatabase() {
    abstract fun messageDao(): database.FolderDao
    abstract fun mailboxDao(): database.MailboxDao3
    abstract fun contentDao(): MessageDao
    abstract fun folderDao(): database.HighlightDao
    abstract fun senderDao(): database.LatestTorberelMessageQuery
}
