/*
 * Tests the home-screen message widgets under Robolectric for a signed-in user. setUp builds the
 * network stack by hand from RestModule and the dependencies the app's entry point provides. It
 * then asks for the login method, stops the authorize request at its redirect, exchanges the code
 * for a token, stores the token and adds the current user. Each test binds widget ids with place
 * and then composes a widget, calls WidgetDataLoader, or lets WorkManager's refresh worker fill
 * WidgetCacheStore. The loads rely on the token and user that setUp stored, so setUp has to finish
 * first.
 */
package dk.torberel.feature.home.widget

import dk.torberel.app.AppBackendTest
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di2.AppModule
import app.di2.ExecutorModule
import app.entrypoint.ContextEntryPoints
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ServerErrorInterceptor
import app.presentation.common.AppDispatchers
import dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.torberel.app.network.RestModule
import dk.torberel.app.system.managers.SharedPreferenceManager
import interceptor.HeaderInterceptor
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The home-screen widgets against the backend stand-in's widget endpoint, with the token that the
 * MitID sign-in stored; the widgets take their dependencies from App's component.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest : AppBackendTest() {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = runBlocking {
        // WidgetDependencies is read from the application's component through ContextEntryPoints,
        // so these managers are the ones the widgets use.
        val app = ContextEntryPoints.getEntryPoint(context, WidgetDependencies::class.java)
        val appConfig = app.appConfig()
        val rest = RestModule()
        val gson = rest.provideGson()
        // A function, not a value: each call builds a new OkHttp builder with its own cache
        // manager.
        val builder = { rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig) }
        // The Retrofit API is put together from the interceptors and cookie jar, the same parts
        // the app's network module takes.
        val api = rest.provideApi(rest.provideBaseUrlRetrofit(rest.provideInterceptingClient(
            builder(), AccessTokenInterceptor(app.appStateManager()), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        ), rest.provideConverterFactory(gson), rest.provideBaseUrl(appConfig)))
        val executor = ExecutorModule().provideExecutor(AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default))
        // the start screen asks for the login method before the sign-in
        val loginMethod = GetLoginMethodInteractorImpl(executor, api, SharedPreferenceManager(AppModule().provideSharedPreferences(context, appConfig)), appConfig)
        // The status callback is not needed here, so the listener is a no-op. It is set before
        // execute.
        loginMethod.setStatusListener(object : NgdpLoginInteractor.StatusListener {
            override fun onLoginStatusChanged(useNgdpLogin: NgdpAndLoginStatus) {}
        })
        // Runs the login-method request before the sign-in, as the start screen does.
        loginMethod.execute()
        // the browser's part of the MitID sign-in; the login screen then stores the token
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(
            appConfig.authorizeUrl() + "?response_type=code&client_id=${appConfig.clientId}&redirect_uri=${appConfig.redirectUri}&state=s1&code_challenge=c1"
        ).build()).execute().use { it.header("Location")!! }
        // The code is cut from the redirect's query. For "...?code=abc&state=s1" this gives "abc",
        // and a code at the end of the URL has no "&" and is kept whole.
        val signedIn = app.digstAccessTokenManager().fetch(redirect.substringAfter("code=").substringBefore("&"), "verifier")
        app.digstAccessTokenManager().storeToken(signedIn.ngdpToken)
        // The fetch is expected to leave a current user in the app state. The !! makes setUp fail
        // if it didn't.
        app.userManager().addUser(app.appStateManager().state!!.currentUser!!)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Registers the id with the shadow AppWidgetManager as bound to the receiver's component, so
     * Glance can resolve the id and the widget's kind.
     */
    private fun place(appWidgetId: Int, receiver: Class<*>) {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver) }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(appWidgetId, info)
    }

    @Test
    fun placedWidgetShowsTheSignedInUsersLatestMessages() = runBlocking {
        place(7, TorberelMessagesWidgetReceiver::class.java)
        // Only works because place(7, ...) bound this id first.
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(7)

        // Renders the widget at 300 x 400 dp as RemoteViews, without a launcher.
        val views = TorberelMessagesWidget().compose(context, glanceId, size = DpSize(300.dp, 400.dp))

        // RemoteViews.apply inflates the views into a FrameLayout, so their texts can be read like
        // a screen's.
        val shown = texts(views.apply(context, FrameLayout(context)))
        // The first text is the signed-in user's name.
        assertEquals("Anna Jensen", shown.first())
        // Keeps only sender names, in the order shown. Both City Hall messages stay.
        assertEquals(listOf("Power Company", "Tax Agency", "City Hall", "City Hall", "Bank"), shown.filter { it in SEEDED_SENDERS })
    }

    /** A load stopped midway, as when its work is cancelled, is no failure: the next load still fetches the messages. */
    @Test
    fun aCancelledLoadDoesNotHoldTheNextOneBack() = runBlocking {
        place(7, TorberelMessagesWidgetReceiver::class.java)
        // UNDISPATCHED starts the body at once. The job cancels itself before the load, so the
        // load hits cancellation at its first suspending call, and join waits for that to finish.
        launch(start = CoroutineStart.UNDISPATCHED) {
            cancel()
            WidgetDataLoader.loadFreshWidgetState(context, 7, previousState = null, forceFresh = false)
        }.join()

        // A fresh load for the same widget id must still return items after the cancelled one.
        assertTrue(WidgetDataLoader.loadFreshWidgetState(context, 7, previousState = null, forceFresh = false).items.isNotEmpty())
    }

    @Test
    fun backgroundRefreshWorkerFillsEachWidgetWithItsKindOfMessages() = runBlocking {
        place(7, TorberelMessagesWidgetReceiver::class.java)
        place(8, ConfidentialTorberelMessagesWidgetReceiver::class.java)
        // the host's part: a validated network (the work's constraint), and WorkManager, which androidx.startup
        // initializes on a device, runs the refresh worker
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Gives the active network internet and validated capabilities, which the refresh work's
        // network constraint requires.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // Skips initialization if an earlier test already set up WorkManager in this process.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // the launcher's part: the first widget placed enables its receiver, which schedules the refresh work
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(context, TorberelMessagesWidgetReceiver::class.java)))
        // Polls for up to 20 seconds until widget 8's cache has items, idling the main looper in
        // 50 ms steps.
        val until = System.currentTimeMillis() + 20_000
        while (WidgetCacheStore.readSync(context, 8).items.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }

        val latest = WidgetCacheStore.readSync(context, 7)
        val unread = WidgetCacheStore.readSync(context, 8)
        // The latest-messages widget lists the senders in the same order the composed widget shows
        // them.
        assertEquals(listOf("Power Company", "Tax Agency", "City Hall", "City Hall", "Bank"), latest.items.map { it.primaryText })
        // The confidential widget's unread count must equal its item count, and each item must be
        // unread.
        assertEquals(unread.unreadCount, unread.items.size)
        assertTrue(unread.items.isNotEmpty() && unread.items.all { it.unread })
    }

    companion object {
        /**
         * Lets the composed widget's texts be filtered to sender names, leaving out the user's
         * name and any other text.
         */
        private val SEEDED_SENDERS = setOf("Power Company", "Tax Agency", "City Hall", "Bank")
    }
}
