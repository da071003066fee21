package dk.torberel.app.storage.room

import androidx.room.RoomDatabase

/**
 * Holds the NGDP tables, kept apart from those in TorberelDatabase.
 */
abstract class NgdpDatabase : RoomDatabase() {
    abstract fun ngdpMessageDao(): database.MailboxDao2
    abstract fun artifactDao(): database.FolderDao2
    abstract fun ngdpMailboxDao(): database.MailboxDao
    abstract fun ngdpFolderDao(): database.MessageDao2
}
