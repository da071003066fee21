/*
 * Runs the mail interactors on the app's own repositories, Room database and Retrofit Api, with a
 * local backend that is started fresh for each test. setUp starts BackendStandIn, points AppConfig
 * at its root URL and builds one intercepting OkHttp client, which the Api, the message repository
 * and every ArtifactFileDownloader share. Each test calls an interactor's run() directly and
 * asserts on its output right after. Outputs are captured by Result, by CompletableDeferreds, or
 * by proxy views that record every call into a map. Collaborators for the NGDP side come from
 * unused(), which allocates them without calling any constructor.
 */
package dk.torberel.app.mail.domain.interactors

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.artifact.ArtifactFileDownloader
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.storage.room.converter.ArtifactConverter
import dk.torberel.app.storage.room.converter.MailboxAccessConverter
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentComponentPresenter
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentDetailView
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentView
import dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfView
import dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenter
import dk.torberel.app.mail.domain.interactors.message.OpenAttachmentInteractorImpl
import dk.torberel.app.storage.managers.AttachmentManagerImpl
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.Proxy
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseModule
import app.di2.ExecutorModule
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ServerErrorInterceptor
import app.presentation.common.AppDispatchers
import backend.BackendStandIn
import config.AppConfig
import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.protocol.ServerError
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.domain.repositories.NgdpFolderRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.TorberelFoldersRestAndRoomRepository
import dk.torberel.app.domain.repositories.TorberelMessageRoomAndRestRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.mail.domain.interactors.folder.torberel.CreateFolderInteractor
import dk.torberel.app.mail.domain.interactors.folder.torberel.CreateFolderInteractorImpl
import dk.torberel.app.mail.domain.interactors.folder.torberel.DeleteFolderInteractor
import dk.torberel.app.mail.domain.interactors.folder.torberel.DeleteFolderInteractorImpl
import dk.torberel.app.mail.domain.interactors.folder.torberel.EditFolderInteractor
import dk.torberel.app.mail.domain.interactors.folder.torberel.EditFolderInteractorImpl
import dk.torberel.app.mail.domain.interactors.message.OpenMessageInteractor
import dk.torberel.app.mail.domain.interactors.message.OpenMessageInteractorImpl
import dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractorImpl
import dk.torberel.app.network.Api
import app.presentation.common.DateFormatters
import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.formreply.FormInputType
import dk.torberel.app.domain.models.formreply.ReplyForm
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.mail.data.repositories.ReplyRepositoryImpl
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyDateInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyDateInteractorImpl
import dk.torberel.app.network.RestModule
import dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.OpeningReceiptComponentPresenter
import dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter
import dk.torberel.app.system.managers.AppStateManagerImpl
import interceptor.HeaderInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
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
import org.robolectric.shadows.ShadowLooper
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/**
 * The mail interactors as the presenters run them, on the app's repositories and the Api that
 * RestModule builds, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MailInteractorsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets a backend of its own.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var api: Api
    private lateinit var appConfig: AppConfig
    /**
     * Shared by the Api, the message repository and the attachment downloaders, so every request
     * in a test passes through the same interceptors and cookie jar.
     */
    private lateinit var client: OkHttpClient
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The three dispatchers are passed by position. The second is Unconfined, so work sent to it
     * runs in the calling thread until its first suspension.
     */
    private val dispatchers = AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default)
    private val executor = ExecutorModule().provideExecutor(dispatchers)
    /**
     * Built on first use. tearDown always calls db.close(), which creates the database even in a
     * test that never touched it.
     */
    private val db by lazy { DatabaseModule().provideTorberelDatabase(context, TorberelMessageClassesConverter(RestModule().provideGson())) }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // Set before AppConfig is constructed at the next line. tearDown clears it, so no later
        // test sees this backend's URL.
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        appConfig = AppConfig()
        val rest = RestModule()
        val gson = rest.provideGson()
        // The builder gets the cache manager and HTTP cache first. The interceptors are added to
        // it in the next step.
        val builder = rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig)
        // The access-token interceptor reads from its own new AppStateManagerImpl, not from any
        // state a test builds later. Server errors are parsed with the same Gson that the Api's
        // converter uses.
        client = rest.provideInterceptingClient(
            builder, AccessTokenInterceptor(AppStateManagerImpl()), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        )
        // The Retrofit base URL comes from appConfig, which already holds the backend's root. The
        // converter wraps a Gson adapter built from MetadataAdapterFactory and the request info.
        api = rest.provideApi(rest.provideBaseUrlRetrofit(client, rest.provideConverterFactory(rest.provideGsonAdapter(app.metadata.MetadataAdapterFactory(), rest.provideRequestInfo())), rest.provideBaseUrl(appConfig)))
    }

    @After
    fun tearDown() {
        // The database is closed before the backend stops. The property is cleared last.
        db.close()
        backend.stop()
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
    }

    /**
     * A single object serves as the output for the move, create, edit and delete interactors.
     * success only ever turns true, so once one interactor succeeds it stays true if the same
     * object is reused.
     */
    private class Result : MoveMessagesInteractor.MoveMessagesOutput, CreateFolderInteractor.Output, DeleteFolderInteractor.DeleteFolderOutput, EditFolderInteractor.Output {
        var success = false
        /**
         * Holds either the Throwable or the ViewError from the last error callback, whichever came
         * last.
         */
        var failure: Any? = null
        override fun onSuccess() { success = true }
        /**
         * The count argument is dropped; only the error is kept.
         */
        override fun onError(error: Throwable, count: Int) { failure = error }
        override fun onError(error: ViewError) { failure = error }
    }

    /**
     * A new repository on each call, but always over the shared database, Api and client. Passing
     * appState lets a test share one state object between the repository, the interactor and a
     * presenter.
     */
    private fun messageRepository(appState: AppStateManagerImpl = AppStateManagerImpl()) = TorberelMessageRoomAndRestRepository(
        context, DatabaseModule().provideMessageDao(db), DatabaseModule().provideLatestTorberelMessageQuery(db), DatabaseModule().provideHighlightDao(db),
        DatabaseModule().provideMailboxDao3(db), dispatchers, api, client, appState, appConfig
    )

    @Test
    fun movedMessageIsListedInItsNewFolder() = runBlocking {
        val messages = messageRepository()
        // The first emission of folder "10", positions 0 to 50. single throws unless exactly one
        // message has id 5001.
        val bill = messages.getMessageListFlowByFolder(false, "10", 0, 50, null).first().single { it.id == "5001" }
        // Only the Torberel message repository is real. The NGDP and role collaborators are
        // constructor-less instances.
        val interactor = MoveMessagesInteractorImpl(executor, messages, unused(NgdpMessageRepository::class.java),
            unused(UserRoleRepository::class.java), unused(MailboxRepository::class.java))
        val result = Result()
        interactor.setOutput(result)
        // The target folder is "30" and only the one message is moved.
        interactor.setInput(MoveMessagesInteractor.MoveMessagesInput("30", listOf(bill)))

        interactor.run()

        assertTrue(result.success)
        // The repository is read again after the move. The message must now appear in "30" and be
        // absent from "10".
        assertTrue(messages.getMessageListFlowByFolder(false, "30", 0, 50, null).first().any { it.id == "5001" })
        assertTrue(messages.getMessageListFlowByFolder(false, "10", 0, 50, null).first().none { it.id == "5001" })
    }

    @Test
    fun createdFolderIsRenamedMovedAndDeleted() = runBlocking {
        // Folder DAO and Api share the test's database and client.
        val folders = TorberelFoldersRestAndRoomRepository(DatabaseModule().provideFolderDao(db), api, dispatchers)
        val ngdpFolders = unused(NgdpFolderRepository::class.java)
        val roles = unused(UserRoleRepository::class.java)
        val result = Result()
        val create = CreateFolderInteractorImpl(executor, folders, ngdpFolders, roles)
        // The same Result serves create and edit. The assertion on success at 168 therefore
        // belongs to create only.
        create.output = result
        create.input = CreateFolderInteractor.Input(FolderRequest("1", null, "Receipts"), ngdp = false)

        create.run()

        assertTrue(result.success)
        // Reads the folder list back through the repository. single fails if no folder, or more
        // than one, is named Receipts.
        val created = folders.getFolders(true, 1).first().single { it.name == "Receipts" }
        val edit = EditFolderInteractorImpl(executor, folders, ngdpFolders, roles, AppStateManagerImpl(), unused(MailboxRepository::class.java))
        edit.output = result
        // Renames the folder and moves it under parent "30" in one input.
        edit.input = EditFolderInteractor.Input(created.id, "Receipts 2026", "30", null)

        edit.run()

        // listed under its new parent
        val edited = api.getFolders(null).body()!!.single { it.id == "30" }.folders.single { it.id == created.id }
        assertEquals("Receipts 2026", edited.name)
        assertEquals("30", edited.parentFolder?.id)
        val delete = DeleteFolderInteractorImpl(executor, folders, ngdpFolders, roles, unused(MailboxRepository::class.java))
        // Delete reports into a fresh Result that is never asserted. Success is judged only by the
        // listings that follow.
        delete.setOutput(Result())
        delete.setInput(DeleteFolderInteractor.Input(created.id, null))

        delete.run()

        assertTrue(folders.getFolders(false, 1).first().none { it.id == created.id })
        // flatMap joins every top-level entry with its direct children. The deleted id must be
        // found at neither level.
        assertEquals(null, api.getFolders(null).body()!!.flatMap { it.folders + it }.find { it.id == created.id })
    }

    @Test
    fun messageHeldBackForAReceiptOpensReadOnceTheUserSendsIt() = runBlocking {
        // One state object is shared by the repository, the interactor and the receipt presenter
        // at 216. The presenter's answer reaches the interactor through it.
        val appState = AppStateManagerImpl()
        val messages = messageRepository(appState)
        val loan = messages.getMessageListFlowByFolder(false, "30", 0, 50, null).first().single { it.id == "5004" }
        val cache = AttachmentManagerImpl(context)
        // The downloader and the interactor share one attachment cache. The preferences use mode
        // 0, which is Context.MODE_PRIVATE.
        val interactor = OpenMessageInteractorImpl(executor, messages, appState, ArtifactFileDownloader(context, appConfig, client, cache), cache,
            unused(NgdpMessageRepository::class.java), unused(dk.torberel.app.domain.interactors.user.ngdp.SetMessagesPromulgatedInteractorImpl::class.java),
            dk.torberel.app.system.managers.SharedPreferenceManager(context.getSharedPreferences("appprefs", 0)))
        // check completes on the server error that holds the message back. ready completes when
        // the message opens, or fails on a view error.
        val check = CompletableDeferred<ServerError>()
        val ready = CompletableDeferred<Message>()
        interactor.setOutput(object : OpenMessageInteractor.Output {
            override fun onServerError(serverError: ServerError) { check.complete(serverError) }
            override fun onMessageReady(msg: Message) { ready.complete(msg) }
            // Completing exceptionally makes ready.await() at 219 rethrow the error, so a view
            // error fails the test instead of hanging it.
            override fun onViewError(error: ViewError) { ready.completeExceptionally(error.throwable ?: Exception(error.message)) }
            override fun onLoginRequired(loginProviderId: String, msg: Message) {}
            override fun onShareContextCleared() {}
            override fun onViewWarning(error: ViewError) {}
            override fun hasShareContext() = false
        })
        interactor.setInput(OpenMessageInteractor.Input(loan))

        // run() is launched on Default so this coroutine stays free to await the server error and
        // answer it while run() is still in progress.
        val opening = launch(Dispatchers.Default) { interactor.run() }
        // check.await() suspends until onServerError fires. At that point the message must not
        // have been handed out yet.
        assertEquals(12194, check.await().code)
        assertTrue(!ready.isCompleted)
        // the receipt step's answer: proceed and send the receipt
        OpeningReceiptComponentPresenter(appState, executor).setShouldProceedAndSendReceipt(true, true)
        // If run() does not finish within ten seconds of the answer, withTimeout throws and the
        // test fails.
        withTimeout(10_000) { opening.join() }

        assertEquals("5004", ready.await().messageId)
        // After opening, message 5004 must not appear in folder "30" as unread.
        assertTrue(messages.getMessageListFlowByFolder(false, "30", 0, 50, null).first().none { it.id == "5004" && it.unread })
    }

    @Test
    fun replyFormTakesANumberAtItsMinimumAndRefusesTextInAnOptionalNumber() = runBlocking {
        // The reply repository reads its form through the proxy from replyFormOf, which answers
        // every call with this one input. Its number must be at least 1.0.
        val form = ReplyRepositoryImpl(replyFormOf(FormInput("amount", FormInputType.NUMBER, minValue = 1.0)))
        // Fetched first, so the values set below have a form for message 5003 to be checked
        // against.
        form.getFormInputs("10", "5003")

        form.setFormValue("5003", "amount", "1")
        // "1" equals the minimum exactly, so the message counts as flagged. The non-number "one"
        // clears the flag at 231.
        assertTrue(form.isMessageFlagged("5003").value)
        form.setFormValue("5003", "amount", "one")
        assertFalse(form.isMessageFlagged("5003").value)
    }

    @Test
    fun replyFormDateTimePickedInTheAfternoonKeepsItsHour() = runBlocking {
        val form = ReplyRepositoryImpl(replyFormOf(FormInput("pickup", FormInputType.DATETIME)))
        form.getFormInputs("10", "5003")
        // All three formatters are the locale's default DateFormat. The expected stored text at
        // 244 is a fixed 24-hour form.
        val formats = DateFormatters(DateFormat.getInstance(), DateFormat.getInstance(), DateFormat.getInstance())
        val update = UpdateTorberelReplyDateInteractorImpl(executor, form, formats)
        // GregorianCalendar counts months from zero, so Calendar.MARCH is needed rather than 3.
        // The time is 15:30 in the default time zone.
        update.setInput(UpdateTorberelReplyDateInteractor.Input("5003", "pickup", GregorianCalendar(2026, Calendar.MARCH, 2, 15, 30).time))

        update.run()

        // The stored value keeps hour 15 rather than a 12-hour 3.
        assertEquals("2026-03-02 15:30", form.getFormValues("5003")["pickup"])
    }

    @Test
    fun pdfAttachmentOfAMessageIsDownloadedAndHandedToThePdfViewer() = runBlocking {
        // A verified user with id 1 and NGDP consent, set as the app state before any NGDP call.
        val state = AppStateManagerImpl().apply { setState(AppState(User(id = 1, verified = true)).apply { ngdpConsent = true }) }
        val pension = inboxNgdpMessage(state, "ng-2")
        // The presenter built at 253 gets this same state, with the message already set as the
        // current one.
        state.state!!.currentMessage = pension
        val cache = AttachmentManagerImpl(context)
        // The downloader and the interactor share one cache, as the app wires them.
        val attachments = AttachmentComponentPresenter(state, OpenAttachmentInteractorImpl(executor, ArtifactFileDownloader(context, appConfig, client, cache), cache))
        // A real set-up activity gives the recorder views a lifecycle to return.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Maps each recorded view method's name to the arguments of its last call. A later call
        // with the same name overwrites the earlier one.
        val calls = mutableMapOf<String, Array<Any?>>()
        attachments.attachView(recorder(AttachmentDetailView::class.java, activity, calls))
        val overview = pension.artifacts.single { it.id == "art-2" }

        // Opens the only file of artifact art-2.
        attachments.onNgdpFileSelected(overview, overview.files.single().id)
        // Waits for success or failure. If only showError arrives, getValue at 261 throws
        // NoSuchElementException.
        idleMainLooperUntil { "showNgdpFile" in calls || "showError" in calls }
        // The first argument is skipped. The second is the file's path and the third its MIME
        // type.
        val (_, file, mimeType) = calls.getValue("showNgdpFile")
        // The full-screen viewer records into the same map. For a PDF it calls showPdfViewer,
        // whose second argument is read at 265.
        AttachmentFullScreenViewerPresenter().apply { attachView(recorder(AttachmentView::class.java, activity, calls)) }
            .loadAttachment(overview, null, file as String, mimeType as String)
        PdfViewComponentPresenter(state).apply { attachView(recorder(PdfView::class.java, activity, calls)) }
            .loadPdf(calls.getValue("showPdfViewer")[1] as String)
        // Runs the work posted to the main looper, so showPdf is recorded before it is read.
        ShadowLooper.idleMainLooper()
        // The path handed to the PDF view must exist on disk.
        assertTrue(File(calls.getValue("showPdf")[0] as String).exists())
    }

    /** The mail repository as a reply form sees it: each message's form holds [inputs]. */
    private fun replyFormOf(vararg inputs: FormInput): TorberelMessageRepository =
        Proxy.newProxyInstance(TorberelMessageRepository::class.java.classLoader, arrayOf(TorberelMessageRepository::class.java)) { _, _, _ -> ReplyForm(inputs.toList()) } as TorberelMessageRepository

    @Test
    fun attachmentFileThatTheServerDoesNotFindIsNotCached() = runBlocking {
        val state = AppStateManagerImpl().apply { setState(AppState(User(id = 1, verified = true)).apply { ngdpConsent = true }) }
        val pension = inboxNgdpMessage(state, "ng-2")
        // Same message and artifact as the PDF test, but with a file id the server does not hold.
        val overview = pension.artifacts.single { it.id == "art-2" }

        // the server answers 404 for a file it does not hold: nothing is handed on as the file
        assertEquals(null, ArtifactFileDownloader(context, appConfig, client, AttachmentManagerImpl(context)).fetchArtifactFileById(pension, overview, "no-such-file"))
    }

    /** The NGDP message [id] of the inbox, as the NGDP repository lists it for the user of [state]. */
    private suspend fun inboxNgdpMessage(state: AppStateManagerImpl, id: String): Message.NgdpMessage {
        // Builds a separate NGDP Retrofit instance and NGDP database on each call, over the shared
        // client.
        val gson = RestModule().provideGson()
        val ngdp = RestModule().provideClientRetrofit(client, RestModule().provideConverterFactory(gson), appConfig)
        val ngdpDb = DatabaseModule().provideNgdpDatabase(context, ArtifactConverter(gson), MailboxAccessConverter(gson))
        val messages = NgdpMessageRepository(
            RestModule().provideArtifactServiceApi(ngdp), RestModule().provideMessageServiceApi(ngdp), DatabaseModule().provideMailboxDao2(ngdpDb),
            DatabaseModule().provideFolderDao2(ngdpDb), gson, dispatchers, state, appConfig, unused(DigstAccessTokenManager::class.java), RestModule().provideNgdpApi(ngdp)
        )
        // Takes the first emission for folder "nf-inbox" of mailbox "mb-1". It keeps only NGDP
        // messages and fails unless exactly one has the given id.
        return messages.getMessageList(false, "nf-inbox", "mb-1", 0, false).first().data.filterIsInstance<Message.NgdpMessage>().single { it.id == id }
    }

    /** Runs the main looper until [done], for ten seconds at most. */
    private fun idleMainLooperUntil(done: () -> Boolean) {
        // Up to 1000 rounds of a check, a 10 ms sleep and 10 ms of looper time. On timeout it
        // returns without failing, so the caller's next read decides the outcome.
        repeat(1000) { if (done()) return; Thread.sleep(10); ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
    }

    /** A view that records the last call of each of its methods. */
    private fun <T> recorder(type: Class<T>, owner: LifecycleOwner, calls: MutableMap<String, Array<Any?>>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "getLifecycle") owner.lifecycle else { calls[method.name] = args ?: arrayOf(); null }
        })

    /** A collaborator of the NGDP branch, which these Torberel ids never take. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.let { (it.get(null) as sun.misc.Unsafe).allocateInstance(type) as T }
}
