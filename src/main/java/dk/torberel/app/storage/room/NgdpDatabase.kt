package dk.torberel.app.storage.room

import androidx.room.RoomDatabase

/**
 * Holds the NGDP tables, kept apart from those in TorberelDatabase.
 */
abstract class NgdpDatabase : RoomDatabase() {
    abstract fun ngdpMessageDao(): database.NgdpMessageDao
    abstract fun artifactDao(): database.NgdpArtifactDao
    abstract fun ngdpMailboxDao(): database.NgdpMailboxDao
    abstract fun ngdpFolderDao(): database.NgdpFolderDao
}
