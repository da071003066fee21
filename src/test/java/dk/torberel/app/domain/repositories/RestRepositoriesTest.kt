/*
 * Drives the app's repositories and interactors over HTTP against a BackendStandIn that is started
 * in setUp for every test. setUp builds one OkHttpClient with the app's interceptors and the base
 * Api on it. The helpers torberelMessages and ngdpMessages wrap that same client in repositories
 * backed by databases from DatabaseModule. Each test changes something through one call path and
 * reads it back through another, often comparing a remote read (first argument false) with a
 * cached one (true). tearDown stops the server and clears the URL property, so the next setUp
 * starts clean.
 */
package dk.torberel.app.domain.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.di2.DatabaseModule
import app.metadata.MetadataAdapterFactory
import metadata.getMetaData
import app.network.interceptor.ServerErrorInterceptor
import app.presentation.common.AppDispatchers
import backend.BackendStandIn
import config.AppConfig
import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.keychain.interactors.GetOperationStatusInteractor
import dk.torberel.app.keychain.interactors.GetOperationStatusInteractorImpl
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.message.ngdp.NgdpMessageStatus
import dk.torberel.app.network.Api
import dk.torberel.app.network.RestModule
import dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository
import dk.torberel.app.mail.domain.interactors.message.reply.GetOrganisationInteractor
import dk.torberel.app.network.ngdp.models.SenderType
import app.di2.ExecutorModule
import dk.torberel.app.domain.interactors.user.ngdp.NgdpMailboxInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.SetMessagesPromulgatedInteractor
import dk.torberel.app.domain.interactors.user.ngdp.SetMessagesPromulgatedInteractorImpl
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInfoDateInteractor
import dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInfoDateInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInteractor
import dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInteractorImpl
import dk.torberel.app.system.managers.FormatterImpl
import dk.torberel.app.system.managers.SharedPreferenceManager
import dk.torberel.app.network.ngdp.models.UpdateMessageRequest
import dk.torberel.app.storage.managers.FileCacheManagerImpl
import dk.torberel.app.storage.room.converter.ArtifactConverter
import dk.torberel.app.storage.room.converter.MailboxAccessConverter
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
    /**
     * Started in setUp and stopped in tearDown, once per test.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Used both inside repositories and directly, to check what the server holds after a
     * repository call.
     */
    private lateinit var api: Api
    private lateinit var appConfig: AppConfig
    /**
     * Kept as a field because the helpers and several tests build further Retrofit instances on
     * this same client and its interceptor chain.
     */
    private lateinit var client: OkHttpClient
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // Set before AppConfig is created on the next line, so the config and everything built
        // from it can address backend.rootUrl().
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        appConfig = AppConfig()
        val rest = RestModule()
        val gson = rest.provideGson()
        val builder = rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig)
        // This one chain serves every Api in the class: access token, headers, base URL,
        // Accept-Language, server-error handling, plus the cookie jar.
        client = rest.provideInterceptingClient(
            builder, AccessTokenInterceptor(AppStateManagerImpl()), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        )
        // Unlike the other Retrofits built in this class, this one's converter goes through
        // MetadataAdapterFactory with provideRequestInfo. The paging test reads getMetaData() off
        // lists fetched over this api.
        api = rest.provideApi(rest.provideBaseUrlRetrofit(client, rest.provideConverterFactory(rest.provideGsonAdapter(MetadataAdapterFactory(), rest.provideRequestInfo())), rest.provideBaseUrl(appConfig)))
    }

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so this test's backend URL does not carry over to later tests in the same JVM.
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
    }

    /**
     * Builds the Torberel message repository on a database from provideTorberelDatabase and on the
     * class's api, client and appConfig. Each call makes its own database through DatabaseModule.
     */
    private fun torberelMessages(): TorberelMessageRoomAndRestRepository {
        val db = DatabaseModule().provideTorberelDatabase(context, TorberelMessageClassesConverter(RestModule().provideGson()))
        val dao = DatabaseModule()
        return TorberelMessageRoomAndRestRepository(
            context, dao.provideMessageDao(db), dao.provideLatestTorberelMessageQuery(db), dao.provideHighlightDao(db),
            dao.provideMailboxDao3(db), AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default),
            api, client, AppStateManagerImpl(), appConfig
        )
    }

    @Test
    fun messageMovedIsListedInItsNewFolder() = runBlocking {
        val messages = torberelMessages()
        val inbox = messages.getMessageListFlowByFolder(false, "10", 0, 50, null).first()
        // single throws if 5001 is missing or listed twice, which fails the test before the move.
        val bill = inbox.single { it.id == "5001" }

        // Only the third MessagePatch field is set, to "30". The reads below show that this moves
        // the message to folder "30".
        messages.patchMessage(bill, MessagePatch(null, null, "30"), null)

        // 5004 follows 5001 in folder "30", so it was already there before the move.
        assertEquals(listOf("5001", "5004"), messages.getMessageListFlowByFolder(false, "30", 0, 50, null).first().map { it.id })
        assertTrue(messages.getMessageListFlowByFolder(false, "10", 0, 50, null).first().none { it.id == "5001" })
        // The cached read of folder "30" also carries 5001, with fId set to "30".
        assertEquals("30", messages.getMessageListFlowByFolder(true, "30", 0, 50, null).first().single { it.id == "5001" }.fId)
    }

    @Test
    fun aFolderReadInPagesKeepsTheTotalThatCameWithItsList() = runBlocking {
        val messages = torberelMessages()
        // Reads the whole folder straight from the api to learn its size; !! fails the test on a
        // null body. More than two messages are needed so that the stored total below can't be
        // mistaken for the two items actually stored.
        val total = api.getMessages("10", null, 0, 50, null).body()!!.size
        assertTrue(total > 2)

        // Two pages of one item each. The second result is not kept, but the call still stores its
        // item.
        val first = messages.getMessageListFlowByFolder(false, "10", 0, 1, null).first()
        messages.getMessageListFlowByFolder(false, "10", 1, 1, null).first()
        // The total on the first page is the folder's full size, not the page size of 1.
        assertEquals(total, first.getMetaData()?.total)

        // the cached read is served from the database (both pages), with the total that came with the page
        val local = messages.getMessageListFlowByFolder(true, "10", 1, 1, null).first()
        assertEquals(2, local.size)
        // For example, with a total of 3, the cached list holds 2 items but still reports 3.
        assertEquals(total, local.getMetaData()?.total)
    }

    /** The NGDP message repository as the app builds it, for a signed-in user with the Digital Post consent. */
    private fun ngdpMessages(gson: com.google.gson.Gson, db: dk.torberel.app.storage.room.NgdpDatabase): NgdpMessageRepository {
        // Builds the NGDP Retrofit with provideClientRetrofit on the shared client, using the
        // caller's gson for conversion.
        val rest = RestModule()
        val ngdp = rest.provideClientRetrofit(client, rest.provideConverterFactory(gson), appConfig)
        // This state is held only by the repository's own AppStateManagerImpl. The
        // AccessTokenInterceptor on client has a separate instance.
        val state = AppStateManagerImpl().apply { setState(AppState(User(id = 1, verified = true)).apply { ngdpConsent = true }) }
        return NgdpMessageRepository(
            rest.provideArtifactServiceApi(ngdp), rest.provideMessageServiceApi(ngdp), DatabaseModule().provideMailboxDao2(db),
            DatabaseModule().provideFolderDao2(db), gson, AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default),
            state, appConfig, unused(DigstAccessTokenManager::class.java), rest.provideNgdpApi(ngdp)
        )
    }

    @Test
    fun ngdpMessageMovedIsListedInItsNewFolder() = runBlocking {
        val gson = RestModule().provideGson()
        val db = DatabaseModule().provideNgdpDatabase(context, ArtifactConverter(gson), MailboxAccessConverter(gson))
        val messages = ngdpMessages(gson, db)
        // Remote read of folder "nf-inbox" in mailbox "mb-1". The first emission must already
        // report Successful.
        val inbox = messages.getMessageList(false, "nf-inbox", "mb-1", 0, false).first()
        assertEquals(NgdpMessageStatus.Successful, inbox.ngdpstatus)

        // Moves ng-1 to "nf-archive"; version 1 goes with the request.
        messages.updateMessages(listOf(UpdateMessageRequest(id = "ng-1", version = 1, folderId = "nf-archive")), "mb-1")

        // Afterwards the archive lists ng-1 before ng-3, and the inbox keeps only ng-2.
        // filterIsInstance drops any entries that are not NgdpMessage.
        assertEquals(listOf("ng-1", "ng-3"), messages.getMessageList(false, "nf-archive", "mb-1", 0, false).first().data.filterIsInstance<Message.NgdpMessage>().map { it.id })
        assertEquals(listOf("ng-2"), messages.getMessageList(false, "nf-inbox", "mb-1", 0, false).first().data.filterIsInstance<Message.NgdpMessage>().map { it.id })
    }

    @Test
    fun authoritiesOfTheChosenTypeAreListedAndAnUnknownOneFails() = runBlocking {
        val rest = RestModule()
        // The organisation service Api is built on provideNgdpRetrofit over the shared client.
        val organisations = OrganisationServiceRepository(rest.provideOrganisationServiceApi(rest.provideNgdpRetrofit(client, rest.provideConverterFactory(rest.provideGson()), appConfig)))
        // !! fails the test if the repository returns null. Exactly one organisation, named
        // Municipality, is of this type.
        assertEquals(listOf("Municipality"), organisations.getOrganisations(SenderType.MUNICIPALITY)!!.map { it.name })

        val lookup = GetOrganisationInteractor(organisations)
        // getOrThrow rethrows a failed lookup, which fails the test.
        assertEquals("org-2", lookup.getOrganisation("org-2").getOrThrow()?.id)
        // An id the backend doesn't know ends as a failed Result, not as a thrown exception.
        assertTrue(lookup.getOrganisation("org-9").isFailure)
    }

    /**
     * One executor for every interactor in this class, made the way ExecutorModule makes the
     * app's. It is built with the instance, before setUp runs.
     */
    private val executor = ExecutorModule().provideExecutor(AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default))

    /**
     * Each call builds a new NGDP Retrofit and mailbox service Api, all on the shared client.
     */
    private fun mailboxServiceApi() = RestModule().run { provideMailboxServiceApi(provideNgdpRetrofit(client, provideConverterFactory(provideGson()), appConfig)) }

    @Test
    fun ngdpContactInfoOlderThan90DaysIsAskedForUntilItsDateIsRenewed() = runBlocking {
        val rest = RestModule()
        val mailboxes = mailboxServiceApi()
        // Both interactors below get this same prefs and mailbox Api; mode 0 is
        // Context.MODE_PRIVATE.
        val prefs = SharedPreferenceManager(context.getSharedPreferences("test", 0))
        // Runs a fresh interactor and returns what its output received, or null if onResult was
        // not called before run returned.
        suspend fun askForUpdate(): Boolean? {
            var asked: Boolean? = null
            UpdateNgdpContactInteractorImpl(executor, unused(UserRoleRepository::class.java), unused(MailboxRepository::class.java), mailboxes, FormatterImpl(), prefs)
                .apply { output = object : UpdateNgdpContactInteractor.Output { override fun onResult(update: Boolean) { asked = update } } }.run()
            return asked
        }
        // Before any renewal, the contact info counts as older than 90 days, so the answer is
        // true.
        assertEquals(true, askForUpdate())

        var renewed = false
        UpdateNgdpContactInfoDateInteractorImpl(executor, mailboxes, rest.provideNgdpApi(rest.provideNgdpRetrofit(client, rest.provideConverterFactory(rest.provideGson()), appConfig)), prefs)
            .apply { output = object : UpdateNgdpContactInfoDateInteractor.Output { override fun onResult(success: Boolean, enable: Boolean) { renewed = success } } }.run()

        // renewed takes the success flag; enable is ignored.
        assertTrue(renewed)
        // After the date is renewed, a fresh interactor no longer asks.
        assertEquals(false, askForUpdate())
    }

    @Test
    fun anOperationIssueIsShownOnlyForTheAppsOwnCountry() = runBlocking {
        val rest = RestModule()
        val operationIssues = rest.provideOperationIssuesApi(rest.provideBaseUrlRetrofit(client, rest.provideConverterFactory(rest.provideGson()), rest.provideBaseUrl(appConfig)))
        // Each country gets its own interactor and its own AppConfig(country), while the backend
        // and its data stay the same.
        suspend fun issueShown(country: AppConfig.Country): Boolean? {
            var shown: Boolean? = null
            val output = object : GetOperationStatusInteractor.Output { override fun showOperationStatusIssue(showOperationStatusIssue: Boolean) { shown = showOperationStatusIssue } }
            GetOperationStatusInteractorImpl(executor, operationIssues, AppConfig(country)).apply { this.output = output }.run()
            return shown
        }
        // the stand-in's seed has the Swedish services down
        assertEquals(false, issueShown(AppConfig.Country.Denmark))
        assertEquals(true, issueShown(AppConfig.Country.Sweden))
    }

    @Test
    fun ngdpMailboxIsFoundByIdAndAnUnknownOneFails() = runBlocking {
        // Looks the mailbox up through the NGDP mailbox service on the shared client.
        val mailbox = NgdpMailboxInteractorImpl(executor, mailboxServiceApi())
        assertEquals("Anna Jensen", mailbox.getMailbox("mb-1").getOrThrow().name)
        // An unknown mailbox id ends as a failed Result, not as a thrown exception.
        assertTrue(mailbox.getMailbox("mb-9").isFailure)
    }

    @Test
    fun ngdpMessagesMarkedPromulgatedAreLegallyNotifiedOnTheNextList() = runBlocking {
        val gson = RestModule().provideGson()
        val db = DatabaseModule().provideNgdpDatabase(context, ArtifactConverter(gson), MailboxAccessConverter(gson))
        val messages = ngdpMessages(gson, db)
        // Each call reads the inbox from the server again, and blocks on its own runBlocking so it
        // can be called from this plain local function.
        fun inbox() = runBlocking { messages.getMessageList(false, "nf-inbox", "mb-1", 0, false).first().data.filterIsInstance<Message.NgdpMessage>() }
        // Only messages not yet legally notified are handed to the interactor.
        val unnotified = inbox().filter { !it.legallyNotified }
        var titles: List<String>? = null
        // MailboxRepository is built on the same NGDP database as the message repository.
        SetMessagesPromulgatedInteractorImpl(executor, messages, unused(UserRoleRepository::class.java), MailboxRepository(mailboxServiceApi(), DatabaseModule().provideMailboxDao(db), gson)).apply {
            setOutput(object : SetMessagesPromulgatedInteractor.Output {
                // titles is set only on success. onPromulgationError does nothing, so an error
                // shows up as a mismatch at the assertion below.
                override fun onMessagesPromulgated(success: Boolean, data: List<String>?) { titles = data }
                override fun onPromulgationError(error: ViewError) {}
            })
            setInput(SetMessagesPromulgatedInteractor.Input(unnotified))
        }.run()

        // The titles come back in the same order as the input messages.
        assertEquals(unnotified.map { it.title }, titles)
        // A fresh read of the inbox finds every message notified, including those that were
        // notified before.
        assertTrue(inbox().all { it.legallyNotified })
    }

    /** A collaborator that the path under test never calls. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.let { (it.get(null) as sun.misc.Unsafe).allocateInstance(type) as T }

    @Test
    fun replySentIsStoredInSentFolder() = runBlocking {
        // The reply repository goes straight to api, with no database.
        val replies = TorberelMessageReplyRepositoryImpl(api)

        // Creates a draft answering message 5003 in folder "10". Its folderId and id drive the
        // next two calls.
        val draft = replies.createDraft("10", "5003")
        replies.updateDraft(draft.folderId, draft.id, "Re: Your electricity bill", "Paid today")
        replies.sendDraft(draft.folderId, draft.id)

        // Folder "11" then holds only the sent draft.
        val sent = api.getMessages("11", null, 0, 50, null).body()!!
        assertEquals(listOf(draft.id), sent.map { it.id })
        assertEquals("Re: Your electricity bill", sent.single().subject)
        // The original message 5003 is now flagged replied.
        assertTrue(api.getMessage("5003", "10", null, null, null).body()!!.replied)
        // The draft is gone from its own folder.
        assertTrue(api.getMessages(draft.folderId.toString(), null, 0, 50, null).body()!!.none { it.id == draft.id })
    }

    @Test
    fun installedChannelIsListedOnNextFetch() = runBlocking {
        val channels = ChannelsRestRepository(context, api, RestModule().provideGson(), FileCacheManagerImpl(context, RestModule().provideGson()))
        // Before the install, a remote read lists only channel 11.
        assertEquals(listOf(11), channels.getChannels(false).map { it.id })

        assertTrue(api.installChannel(3).isSuccessful)

        // The cached read (true) still shows only 11, because the install went straight through
        // api and not through the repository.
        assertEquals(listOf(11), channels.getChannels(true).map { it.id })
        // A remote read picks up channel 3, after 11.
        assertEquals(listOf(11, 3), channels.getChannels(false).map { it.id })
        assertFalse(channels.getAllChannels(false).isEmpty())
    }

    @Test
    fun createdFolderIsStoredInRoomUnderItsParent() = runBlocking {
        val db = DatabaseModule().provideTorberelDatabase(context, TorberelMessageClassesConverter(RestModule().provideGson()))
        // All three dispatchers are Dispatchers.IO here.
        val folders = TorberelFoldersRestAndRoomRepository(DatabaseModule().provideFolderDao(db), api, AppDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO))
        // The remote read must include a folder of type INBOX.
        assertTrue(folders.getFolders(false, 1).first().any { it.folderType == FolderType.INBOX })

        // Creates "Bills" with "10" as its second request field. The read below finds it nested in
        // folder "10".
        folders.createFolder(FolderRequest("1", "10", "Bills"))

        // The cached read (true) shows Bills as the only child of folder "10".
        assertEquals(listOf("Bills"), folders.getFolders(true, 1).first().single { it.id == "10" }.folders.map { it.name })
        // Closed here because this database belongs to this test alone.
        db.close()
    }
}
