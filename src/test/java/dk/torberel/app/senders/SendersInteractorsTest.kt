/*
 * Tests that build the app's real Retrofit Api through RestModule, pointed at a BackendStandIn
 * started for each test, and then run sender, segment, registration and storebox interactors plus
 * the all-senders list presenter against it. setUp publishes the backend's root URL as a system
 * property before AppConfig and the network pieces are built, and tearDown stops the server and
 * clears the property. Interactors run inside runBlocking, and their listeners copy each result
 * into a local variable that is asserted afterwards. Every error callback throws, so a failed call
 * fails the test. Several tests read state, change it and read it again, so they depend on the
 * backend keeping its changes within the test.
 */
package dk.torberel.app.senders

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import dk.torberel.app.storage.managers.FileCacheManagerImpl
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ServerErrorInterceptor
import backend.BackendStandIn
import config.AppConfig
import dk.torberel.app.domain.interactors.storebox.ConfirmStoreboxInteractorImpl
import dk.torberel.app.domain.interactors.storebox.LinkStoreboxInteractor
import dk.torberel.app.domain.interactors.storebox.LinkStoreboxInteractorImpl
import dk.torberel.app.domain.interactors.storebox.ReceiptCodeInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.domain.models.sender.Registrations
import dk.torberel.app.network.Api
import dk.torberel.app.network.RestModule
import dk.torberel.app.domain.models.sender.Segment
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.repositories.TorberelSendersRestRepository
import dk.torberel.app.senders.interactors.GetSegmentInteractor
import dk.torberel.app.senders.interactors.GetSegmentInteractorImpl
import dk.torberel.app.senders.interactors.GetSenderDetailInteractor
import dk.torberel.app.senders.interactors.GetSenderDetailInteractorImpl
import dk.torberel.app.domain.interactors.senders.SenderInteractorImpl
import dk.torberel.app.domain.interactors.senders.SendersByUserInteractor
import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.presentation.ui.senders.components.list.SenderAllListComponentPresenter
import dk.torberel.app.presentation.ui.senders.components.list.SenderListView
import dk.torberel.app.senders.interactors.register.GetPendingInteractor
import dk.torberel.app.senders.interactors.register.GetPendingInteractorImpl
import dk.torberel.app.senders.interactors.register.GetRegistrationsInteractor
import dk.torberel.app.senders.interactors.register.RejectSenderInteractor
import dk.torberel.app.senders.interactors.register.RejectSenderInteractorImpl
import dk.torberel.app.senders.interactors.register.GetRegistrationsInteractorImpl
import dk.torberel.app.senders.interactors.register.SegmentSenderInteractor
import dk.torberel.app.senders.interactors.register.SenderRegistrationInteractor
import dk.torberel.app.senders.interactors.register.SenderRegistrationInteractorImpl
import dk.torberel.app.senders.interactors.register.UnRegisterInteractorImpl
import dk.torberel.app.system.managers.AppStateManagerImpl
import app.di2.ExecutorModule
import app.presentation.common.AppDispatchers
import kotlinx.coroutines.Dispatchers
import interceptor.HeaderInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The senders' and channels' interactors against the backend stand-in, through the Api that RestModule builds. */
@RunWith(RobolectricTestRunner::class)
class SendersInteractorsTest {
    /**
     * The four lateinit fields are set again in setUp for every test, so no test sees another's
     * server or client.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var api: Api
    private lateinit var appConfig: AppConfig
    private lateinit var client: okhttp3.OkHttpClient
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One executor over the IO, Main and Default dispatchers is shared by every interactor built
     * here.
     */
    private val executor = ExecutorModule().provideExecutor(AppDispatchers(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default))

    @Before
    fun setUp() {
        // The server is started first because its root URL is needed for the property below.
        backend = BackendStandIn.start()
        // Set before AppConfig is constructed and before any REST piece is built from that config.
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        appConfig = AppConfig()
        val rest = RestModule()
        val gson = rest.provideGson()
        // OkHttp builder configured with the response cache manager and the app config.
        val builder = rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig)
        // The client carries the access-token, header, base-URL, accept-language and server-error
        // interceptors plus the cookie jar. The access token comes from a new AppStateManagerImpl.
        client = rest.provideInterceptingClient(
            builder, AccessTokenInterceptor(AppStateManagerImpl()), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        )
        // Retrofit is built over that client with the Gson converter and the base URL that
        // AppConfig supplies.
        api = rest.provideApi(rest.provideBaseUrlRetrofit(client, rest.provideConverterFactory(gson), rest.provideBaseUrl(appConfig)))
    }

    @After
    fun tearDown() {
        // Stopping the server and then clearing the property leaves the next test's setUp free to
        // start from nothing.
        backend.stop()
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
    }

    /**
     * Returns the ids of the registered senders. run must deliver onSuccess before it returns, or
     * ids!! throws, while onError throws on its own.
     */
    private fun registeredIds(): List<Long> = runBlocking {
        var ids: List<Long>? = null
        val interactor = GetRegistrationsInteractorImpl(executor, api)
        interactor.setListener(object : GetRegistrationsInteractor.Output {
            override fun onSuccess(registrations: Registrations) { ids = registrations.senders.map { it.id } }
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
        })
        interactor.run()
        ids!!
    }

    @Test
    fun unregisteredSenderIsGoneFromRegistrations() = runBlocking {
        // Precondition: sender 101 is registered before it is unregistered.
        assertTrue(101L in registeredIds())
        val results = mutableListOf<Pair<String, Boolean>>()
        val unregister = UnRegisterInteractorImpl(executor, api, appConfig)
        unregister.setOutput(object : SegmentSenderInteractor.SegmentSenderInteractorOutput {
            override fun onSenderResult(id: String, success: Boolean) { results += id to success }
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
            override fun onDone() {}
        })
        unregister.setSenderInput(SegmentSenderInteractor.InputSender(101L))
        unregister.run()
        // Exactly one result comes back, keyed by the id as the string "101" and marked
        // successful.
        assertEquals(listOf("101" to true), results)
        assertFalse(101L in registeredIds())
    }

    /**
     * Confirms code 1234 for the given id. The result stays null if run returns without calling
     * onResult.
     */
    private fun confirmStorebox(id: String): Boolean? = runBlocking {
        var result: Boolean? = null
        val confirm = ConfirmStoreboxInteractorImpl(executor, api)
        confirm.setCallback(object : ReceiptCodeInteractor.Callback {
            override fun onResult(result2: Boolean) { result = result2 }
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
        })
        confirm.setInput(ReceiptCodeInteractor.Input(id, "1234"))
        confirm.run()
        result
    }

    @Test
    fun storeboxCodeIsAcceptedOnlyAfterTheAccountIsLinked() = runBlocking {
        // Before any account is linked, even an arbitrary id is answered false, not with an error.
        assertEquals(false, confirmStorebox("x"))
        var linked: Pair<Boolean, String?>? = null
        val link = LinkStoreboxInteractorImpl(executor, api)
        link.setOutput(object : LinkStoreboxInteractor.LinkStoreboxCallback {
            override fun onLinkResult(found: Boolean, returnCode: String?) { linked = found to returnCode }
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
        })
        // The second input is a single space, and the returnCode from linking is then used as the
        // id that confirmStorebox accepts.
        link.setInput(LinkStoreboxInteractor.Input("user@example.org", " "))
        link.run()
        assertEquals(true, linked!!.first)
        assertEquals(true, confirmStorebox(linked!!.second!!))
    }

    private fun pendingSenderIds(): List<Long> = runBlocking {
        var ids: List<Long>? = null
        val pending = GetPendingInteractorImpl(executor, api)
        pending.setListener(object : GetPendingInteractor.PendingListener {
            // Keeps only containers of type "sender", and mapNotNull drops any whose sender is
            // null.
            override fun onRegistrationsLoaded(registrations: List<CollectionContainer>) { ids = registrations.filter { it.type == "sender" }.mapNotNull { it.sender?.id } }
            override fun onRegistrationsError(error: ViewError) = throw AssertionError(error.toString())
        })
        pending.run()
        ids!!
    }

    @Test
    fun rejectedPendingSenderIsNoLongerPending() = runBlocking {
        // Exactly one sender, 103, is pending at first, and after the rejection the list is empty.
        assertEquals(listOf(103L), pendingSenderIds())
        var rejected: Pair<String, Boolean>? = null
        val reject = RejectSenderInteractorImpl(executor, api)
        reject.output = object : RejectSenderInteractor.Output {
            override fun onSenderRejected(id: String, success: Boolean) { rejected = id to success }
        }
        reject.input = RejectSenderInteractor.InputSender("103")
        reject.run()
        assertEquals("103" to true, rejected)
        assertEquals(emptyList<Long>(), pendingSenderIds())
    }

    /**
     * Polls done before each round for up to 200 rounds of idle plus a 20 ms pause, about four
     * seconds at most. It never fails by itself; a later !! or assertion does.
     */
    private fun drive(done: () -> Boolean) {
        for (i in 0 until 200) { if (done()) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun senderDetailAndItsPublicSegmentRegisteredThroughTheWebFlowAndUnregistered() = runBlocking {
        var sender: Sender? = null
        // The detail interactor goes through the sender repository with a file cache rather than
        // calling the Api directly.
        val detail = GetSenderDetailInteractorImpl(executor, TorberelSendersRestRepository(context, api, RestModule().provideGson(), FileCacheManagerImpl(context, RestModule().provideGson())))
        detail.output = object : GetSenderDetailInteractor.Output {
            override fun onSender(sender2: Sender) { sender = sender2 }
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
        }
        detail.input = GetSenderDetailInteractor.Input(101)
        detail.run()
        assertEquals("Tax Agency", sender!!.senderName)
        var segment: Segment? = null
        val getSegment = GetSegmentInteractorImpl(executor, api)
        getSegment.output = object : GetSegmentInteractor.Output {
            override fun onSegment(segment2: Segment) { segment = segment2 }
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
        }
        // Segment 7 must come back public before it is registered.
        getSegment.input = GetSegmentInteractor.Input(7)
        getSegment.run()
        assertTrue(segment!!.isPublic)
        var done = 0
        val register = SenderRegistrationInteractorImpl(executor, api)
        register.setOutput(object : SenderRegistrationInteractor.RegistrationListener {
            // A URL callback, as for a sign-up page, fails the test here; the registration has to
            // finish with a result.
            override fun onResult(success: Boolean, onBehalfOfId: String) = assertTrue(success)
            override fun onUrl(url: String) = throw AssertionError(url)
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
            override fun onDone() { done++ }
        })
        register.registerSegment(SenderRegistrationInteractor.InputSegment(segment!!))
        register.run()
        // Counted so the unregister below can be checked: if register called onDone once and
        // unregister once, done is exactly 2.
        assertTrue(done > 0)
        // unregistered again: one onDone, and the segment reads as not registered next time
        val unregister = UnRegisterInteractorImpl(executor, api, appConfig)
        unregister.setOutput(object : SegmentSenderInteractor.SegmentSenderInteractorOutput {
            override fun onSenderResult(id: String, success: Boolean) {}
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
            override fun onDone() { done++ }
        })
        unregister.setSegmentInput(SegmentSenderInteractor.InputSegment(segment!!))
        unregister.run()
        assertEquals(2, done)
        // Reruns the same interactor with input 7; its output overwrites segment with a fresh
        // read.
        getSegment.run()
        assertFalse(segment!!.isRegistered)
    }

    /**
     * Minimal SenderListView whose lifecycle is RESUMED from construction. shown stays null until
     * the presenter delivers a list, and the tests reset it to null to wait for the next delivery.
     */
    private class SenderListScreen : SenderListView {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        var shown: List<String>? = null
        override fun showOverlay(show: Boolean) {}
        override fun showProgress(show: Boolean) {}
        override fun showSenderList(senders: List<Sender>) { shown = senders.map { it.senderName } }
        override fun showError(error: ViewError) = throw AssertionError(error.toString())
        override fun showToast(msg: String, showLongTime: Boolean) {}
    }

    @Test
    fun allSendersAreListedByNameAndFilteredByTheirStart() {
        val gson = RestModule().provideGson()
        val senders = SenderInteractorImpl(executor, TorberelSendersRestRepository(context, api, gson, FileCacheManagerImpl(context, gson)))
        // The shared-senders interactor throws if given input, so the test fails if the presenter
        // takes that path when no id is passed.
        val shared = object : SendersByUserInteractor {
            override fun setInput(input: SendersByUserInteractor.Input) = throw AssertionError("not a shared user")
            override fun setCallback(callback: SendersByUserInteractor.Callback) {}
            override suspend fun execute() {}
            override suspend fun run() {}
        }
        val screen = SenderListScreen()
        val presenter = SenderAllListComponentPresenter(AppStateManagerImpl(), senders, shared)
        presenter.onViewCreated(screen)
        // No id is passed, so the senders come from the SenderInteractorImpl above.
        presenter.fetchSenders(false, SourceMode.Torberel, null)
        drive { screen.shown != null }
        val names = screen.shown!!
        // The delivered names must already be in case-insensitive alphabetical order.
        assertEquals(names.sortedBy { it.lowercase() }, names)
        assertTrue("Tax Agency" in names && "City Hall" in names)
        screen.shown = null
        // Of the two names checked, only "City Hall" starts with "ci", and it is the single name
        // left.
        presenter.searchSenders("ci")
        drive { screen.shown != null }
        assertEquals(listOf("City Hall"), screen.shown)
    }

    @Test
    fun aReloadThatFindsNoSendersEmptiesTheList() {
        // Queue of answers: the first run delivers "City Hall", the second an empty list, and each
        // removeAt(0) takes the head.
        val answers = mutableListOf<List<Sender>>(listOf(Sender.TorberelSender(102, "City Hall")), emptyList())
        var callback: SendersByUserInteractor.Callback? = null
        val shared = object : SendersByUserInteractor {
            override fun setInput(input: SendersByUserInteractor.Input) {}
            override fun setCallback(callback2: SendersByUserInteractor.Callback) { callback = callback2 }
            override suspend fun execute() {}
            // Each run reports the next queued answer straight to the callback that the presenter
            // registered.
            override suspend fun run() = callback!!.onSendersLoaded(answers.removeAt(0))
        }
        val gson = RestModule().provideGson()
        val senders = SenderInteractorImpl(executor, TorberelSendersRestRepository(context, api, gson, FileCacheManagerImpl(context, gson)))
        val screen = SenderListScreen()
        val presenter = SenderAllListComponentPresenter(AppStateManagerImpl(), senders, shared)
        presenter.onViewCreated(screen)
        // Passing the id "7" makes the presenter load through the shared-senders interactor, so
        // its queued answers are what the screen shows.
        presenter.fetchSenders(false, SourceMode.Torberel, "7")
        drive { screen.shown != null }
        assertEquals(listOf("City Hall"), screen.shown)
        screen.shown = null
        presenter.fetchSenders(false, SourceMode.Torberel, "7")
        drive { screen.shown != null }
        // The second reload must deliver an empty list rather than leave "City Hall" shown; a null
        // here means nothing was delivered within the polling window.
        assertEquals(emptyList<String>(), screen.shown)
    }
}
