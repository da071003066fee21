package dk.torberel.app.domain.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.di2.DatabaseModule
import app.network.interceptor.ServerErrorInterceptor
import app.presentation.common.AppDispatchers
import backend.BackendStandIn
import config.AppConfig
import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.network.Api
import dk.torberel.app.network.RestModule
import dk.torberel.app.storage.managers.FileCacheManagerImpl
import dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter
import dk.torberel.app.system.managers.AppStateManagerImpl
import interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's rest repositories, through the Api that RestModule builds, against the backend
 * stand-in: what they change is what the next call reads.
 */
@RunWith(RobolectricTestRunner::class)
class RestRepositoriesTest {
    private lateinit var backend: BackendStandIn
    private lateinit var api: Api
    private lateinit var appConfig: AppConfig
    private lateinit var client: OkHttpClient
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        appConfig = AppConfig()
        val rest = RestModule()
        val gson = rest.provideGson()
        val builder = rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig)
        client = rest.provideInterceptingClient(
            builder, AccessTokenInterceptor(AppStateManagerImpl()), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        )
        api = rest.provideApi(rest.provideBaseUrlRetrofit(client, rest.provideConverterFactory(gson), rest.provideBaseUrl(appConfig)))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
    }

    @Test
    fun messageMovedIsListedInItsNewFolder() = runBlocking {
        val db = DatabaseModule().provideTorberelDatabase(context, TorberelMessageClassesConverter(RestModule().provideGson()))
        val dao = DatabaseModule()
        val messages = TorberelMessageRoomAndRestRepository(
            context, dao.provideMessageDao(db), dao.provideLatestTorberelMessageQuery(db), dao.provideHighlightDao(db),
            dao.provideMailboxDao3(db), AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default),
            api, client, AppStateManagerImpl(), appConfig
        )
        val inbox = messages.getMessageListFlowByFolder(false, "10", 0, 50, null).first()
        val bill = inbox.single { it.id == "5001" }

        messages.patchMessage(bill, MessagePatch(null, null, "30"), null)

        assertEquals(listOf("5001", "5004"), messages.getMessageListFlowByFolder(false, "30", 0, 50, null).first().map { it.id })
        assertTrue(messages.getMessageListFlowByFolder(false, "10", 0, 50, null).first().none { it.id == "5001" })
        assertEquals("30", messages.getMessageListFlowByFolder(true, "30", 0, 50, null).first().single { it.id == "5001" }.fId)
    }

    @Test
    fun replySentIsStoredInSentFolder() = runBlocking {
        val replies = TorberelMessageReplyRepositoryImpl(api)

        val draft = replies.createDraft("10", "5003")
        replies.updateDraft(draft.folderId, draft.id, "Re: Your electricity bill", "Paid today")
        replies.sendDraft(draft.folderId, draft.id)

        val sent = api.getMessages("11", null, 0, 50, null).body()!!
        assertEquals(listOf(draft.id), sent.map { it.id })
        assertEquals("Re: Your electricity bill", sent.single().subject)
        assertTrue(api.getMessage("5003", "10", null, null, null).body()!!.replied)
        assertTrue(api.getMessages(draft.folderId.toString(), null, 0, 50, null).body()!!.none { it.id == draft.id })
    }

    @Test
    fun installedChannelIsListedOnNextFetch() = runBlocking {
        val channels = ChannelsRestRepository(context, api, RestModule().provideGson(), FileCacheManagerImpl(context, RestModule().provideGson()))
        assertEquals(listOf(1), channels.getChannels(false).map { it.id })

        assertTrue(api.installChannel(3).isSuccessful)

        assertEquals(listOf(1), channels.getChannels(true).map { it.id })
        assertEquals(listOf(1, 3), channels.getChannels(false).map { it.id })
        assertFalse(channels.getAllChannels(false).isEmpty())
    }

    @Test
    fun createdFolderIsStoredInRoomUnderItsParent() = runBlocking {
        val db = DatabaseModule().provideTorberelDatabase(context, TorberelMessageClassesConverter(RestModule().provideGson()))
        val folders = TorberelFoldersRestAndRoomRepository(DatabaseModule().provideFolderDao(db), api, AppDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO))
        assertTrue(folders.getFolders(false, 1).first().any { it.folderType == FolderType.INBOX })

        folders.createFolder(FolderRequest("1", "10", "Bills"))

        assertEquals(listOf("Bills"), folders.getFolders(true, 1).first().single { it.id == "10" }.folders.map { it.name })
        db.close()
    }
}
