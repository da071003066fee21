/*
 * Creates the app's storage: an encrypted preferences store and two in-memory Room databases with
 * their type converters, then hands out DAOs taken from those databases. Every DAO method takes an
 * already built database, so DAOs share data only when they receive the same database instance.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.storage.EncryptedPreferences
import database.FolderDao
import database.FolderDao2
import database.HighlightDao
import database.LatestTorberelMessageQuery
import database.MailboxDao
import database.MailboxDao2
import database.MailboxDao3
import database.MessageDao
import database.MessageDao2
import dk.torberel.app.storage.room.TorberelDatabase
import dk.torberel.app.storage.room.NgdpDatabase
import dk.torberel.app.storage.room.converter.ArtifactConverter
import dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter
import dk.torberel.app.storage.room.converter.MailboxAccessConverter

class DatabaseModule {

    fun provideEncryptedStorage(context: Context): EncryptedPreferences {
        return EncryptedPreferences(context, "EncryptedStorage", Context.MODE_PRIVATE)
    }

    /**
     * An in-memory database starts empty and is lost with the process; each call builds a separate
     * database, so callers must share one instance to see the same rows.
     */
    fun provideTorberelDatabase(context: Context, torberelMessageClassesConverter: TorberelMessageClassesConverter): TorberelDatabase {
        return Room.inMemoryDatabaseBuilder(context, TorberelDatabase::class.java)
            .addTypeConverter(torberelMessageClassesConverter)
            .build()
    }

    /**
     * Both converter instances are registered so Room uses them rather than creating converters
     * itself.
     */
    fun provideNgdpDatabase(context: Context, artifactConverter: ArtifactConverter, mailboxAccessConverter: MailboxAccessConverter): NgdpDatabase {
        return Room.inMemoryDatabaseBuilder(context, NgdpDatabase::class.java)
            .addTypeConverter(artifactConverter)
            .addTypeConverter(mailboxAccessConverter)
            .build()
    }

    /**
     * DAOs come from whichever database instance is passed in: TorberelDatabase or NgdpDatabase, as
     * each signature states.
     */
    fun provideFolderDao(database: TorberelDatabase): FolderDao {
        return database.messageDao()
    }

    fun provideMessageDao(database: TorberelDatabase): MessageDao {
        return database.contentDao()
    }

    /**
     * Comes from NgdpDatabase, so its rows live apart from those of the TorberelDatabase DAOs.
     */
    fun provideMessageDao2(database: NgdpDatabase): MessageDao2 {
        return database.ngdpFolderDao()
    }

    fun provideHighlightDao(database: TorberelDatabase): HighlightDao {
        return database.folderDao()
    }

    fun provideFolderDao2(database: NgdpDatabase): FolderDao2 {
        return database.artifactDao()
    }

    fun provideLatestTorberelMessageQuery(database: TorberelDatabase): LatestTorberelMessageQuery {
        return database.senderDao()
    }

    fun provideMailboxDao(database: NgdpDatabase): MailboxDao {
        return database.ngdpMailboxDao()
    }

    fun provideMailboxDao2(database: NgdpDatabase): MailboxDao2 {
        return database.ngdpMessageDao()
    }

    /**
     * Taken from TorberelDatabase, unlike MailboxDao and MailboxDao2, which come from
     * NgdpDatabase.
     */
    fun provideMailboxDao3(database: TorberelDatabase): MailboxDao3 {
        return database.mailboxDao()
    }
}
