package database

import app.di2.DatabaseModule
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.mailbox.MailboxAccess
import dk.torberel.app.domain.models.mailbox.MailboxEntity
import dk.torberel.app.domain.models.message.Message.NgdpMessage
import dk.torberel.app.domain.models.message.Message.TorberelMessage
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi
import dk.torberel.app.storage.room.converter.ArtifactConverter
import dk.torberel.app.storage.room.converter.MailboxAccessConverter
import dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter
import entity.LatestTorberelMessage
import folders.FolderEntity
import kotlinx.coroutines.runBlocking
import messages.LatestMessageEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val gson = Gson()

    private fun torberelMessage(id: String, folderId: String, unread: Boolean) =
        TorberelMessage(id = id, subject = "Subject $id", unread = unread, fId = folderId, received = Date(1000L))

    private fun ngdpMessage(id: String, folderId: String) = NgdpMessage(
        id, 1, null, false, null, false, folderId, false, "mb", null, "Title $id", "s", "su", "Sender", null, null,
        emptyList(), false, null, false
    )

    @Test fun torberelMessagesAndFoldersAreReadBackByFolderIdAndUnread() = runBlocking {
        val db = DatabaseModule().provideTorberelDatabase(ApplicationProvider.getApplicationContext(), TorberelMessageClassesConverter(gson))
        val messages = DatabaseModule().provideMessageDao(db)
        messages.insert(listOf(torberelMessage("1", "inbox", true), torberelMessage("2", "inbox", false), torberelMessage("3", "sent", true)))
        db.messageDao().insert(FolderEntity("inbox", "Inbox", FolderType.INBOX, 1, null, 7))

        assertEquals(listOf("1", "2"), messages.getByFolderId("inbox").map { it.id }.sorted())
        assertEquals(listOf("1", "3"), messages.getByUnread(true).map { it.id }.sorted())
        assertEquals("Subject 3", messages.getByIds(listOf("3")).single().subject)
        assertEquals(FolderType.INBOX, db.messageDao().getById("inbox")?.folderType)

        // The index tables reference TorberelMessage, so a deleted message leaves the latest list too.
        db.senderDao().insert(listOf(LatestTorberelMessage("1"), LatestTorberelMessage("2")))
        messages.deleteById("1")
        assertEquals(listOf("2"), db.senderDao().getMessageIds())
        db.close()
    }

    @Test fun ngdpMessagesFoldersAndMailboxesAreReadBackByFolderAndId() = runBlocking {
        val db = DatabaseModule().provideNgdpDatabase(ApplicationProvider.getApplicationContext(), ArtifactConverter(gson), MailboxAccessConverter(gson))
        db.ngdpMessageDao().insert(listOf(ngdpMessage("a", "f1"), ngdpMessage("b", "f2")))
        assertEquals(listOf("a"), db.ngdpMessageDao().getMessagesByFId("f1").map { it.id })
        assertEquals("Title b", db.ngdpMessageDao().getMessagesByIds(listOf("b")).single().title)

        val folders = db.ngdpFolderDao()
        folders.insertOrUpdateFolders(listOf(
            NgdpFolder(true, 1, "root", "Root", null, "mb", NgdpFolderType.ROOT),
            NgdpFolder(true, 1, "f1", "Inbox", "root", "mb", NgdpFolderType.INBOX, 2),
            NgdpFolder(true, 1, "x", "Other", null, "mb2", NgdpFolderType.CUSTOM)
        ))
        assertEquals(NgdpFolderType.INBOX, folders.fetchFolder("f1")?.folderType)
        assertEquals(listOf("f1"), folders.fetchSubFolders("root").map { it.id })
        assertEquals(listOf("root", "x"), folders.fetchSubFolders(null).map { it.id }.sorted())
        folders.deleteAllFolders(mailboxId = "mb")
        assertEquals(listOf("x"), folders.fetchAllFolders().map { it.id })

        db.artifactDao().insertAll(listOf(LatestMessageEntity("a", 1)))
        assertEquals(LatestMessageEntity("a", 1), db.artifactDao().getByMessageId("a"))
        assertNull(db.artifactDao().getByMessageId("b"))

        // A stored mailbox answers through the repository without a request.
        val access = MailboxAccess(1, true, permissions = listOf(MailboxAccess.Permission.SetMessageRead))
        db.ngdpMailboxDao().insert(MailboxEntity("mb", false, 1, false, access))
        val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MailboxServiceApi::class.java)) { _, _, _ ->
            throw AssertionError("no request expected")
        } as MailboxServiceApi
        assertEquals(access.permissions, MailboxRepository(offline, db.ngdpMailboxDao(), gson).getPermissions("mb"))
        db.close()
    }
}
