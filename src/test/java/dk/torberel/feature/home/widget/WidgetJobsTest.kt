package dk.torberel.feature.home.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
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
import app.di2.ExecutorModule
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.BasicAuthInterceptor
import app.network.interceptor.ServerErrorInterceptor
import app.presentation.common.AppDispatchers
import backend.BackendStandIn
import config.AppConfig
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.repositories.MailCategoriesRestRepository
import dk.torberel.app.network.RestModule
import dk.torberel.app.network.managers.NetworkManager
import dk.torberel.app.storage.managers.FileCacheManagerImpl
import dk.torberel.app.storage.managers.UserManagerImpl
import dk.torberel.app.storage.managers.UserSettingsManagerImpl
import dk.torberel.app.system.managers.AppStateManagerImpl
import dk.torberel.app.system.managers.FormatterImpl
import dk.torberel.app.system.managers.SecurePreferencesImpl
import dk.torberel.app.system.managers.SharedPreferenceManager
import interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The host's part while App is not built: it hands the widget its component, as App's would. */
class WidgetTestApp : Application(), GeneratedComponentManager<Any> {
    lateinit var component: Any
    override fun generatedComponent(): Any = component
}

/**
 * The home-screen widgets against the backend stand-in's widget endpoint, with the token that the
 * MitID sign-in stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WidgetTestApp::class)
class WidgetJobsTest {
    private lateinit var backend: BackendStandIn
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = runBlocking {
        backend = BackendStandIn.start()
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        val appConfig = AppConfig()
        val rest = RestModule()
        val gson = rest.provideGson()
        val state = AppStateManagerImpl()
        val builder = { rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig) }
        val converter = rest.provideConverterFactory(gson)
        val api = rest.provideApi(rest.provideBaseUrlRetrofit(rest.provideInterceptingClient(
            builder(), AccessTokenInterceptor(state), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        ), converter, rest.provideBaseUrl(appConfig)))
        val prefs = SharedPreferenceManager(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        val executor = ExecutorModule().provideExecutor(AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default))
        val users = UserManagerImpl(context, gson)
        // the start screen asks for the login method before the sign-in
        val loginMethod = GetLoginMethodInteractorImpl(executor, api, prefs, appConfig)
        loginMethod.setStatusListener(object : NgdpLoginInteractor.StatusListener {
            override fun onLoginStatusChanged(useNgdpLogin: NgdpAndLoginStatus) {}
        })
        loginMethod.execute()
        val tokens = DigstAccessTokenManager(
            SecurePreferencesImpl(context), rest.provideDigstApi(rest.provideDigstRetrofit(rest.provideLoggingClient(builder()), converter, appConfig)),
            AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default), gson, appConfig,
            NetworkManager(appConfig, rest.provideLoggingInterceptorClient(BasicAuthInterceptor(appConfig), builder()), gson),
            rest.provideLoginServiceApi(rest.provideAuthRetrofit(builder(), converter, appConfig)), api, state,
            FileCacheManagerImpl(context, gson), UserSettingsManagerImpl(context, gson), users,
            MailCategoriesRestRepository(context, api, gson, FileCacheManagerImpl(context, gson)),
            GetNgdpConsentStatusInteractorImpl(executor, api, state, prefs), loginMethod
        )
        // the browser's part of the MitID sign-in; the login screen then stores the token
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(
            appConfig.authorizeUrl() + "?response_type=code&client_id=${appConfig.clientId}&redirect_uri=${appConfig.redirectUri}&state=s1&code_challenge=c1"
        ).build()).execute().use { it.header("Location")!! }
        val signedIn = tokens.fetch(redirect.substringAfter("code=").substringBefore("&"), "verifier")
        tokens.storeToken(signedIn.ngdpToken)
        users.addUser(state.state!!.currentUser!!)
        (context as WidgetTestApp).component = object : WidgetDependencies, GeneratedComponent {
            override fun appConfig() = appConfig
            override fun userManager() = users
            override fun formatter() = FormatterImpl()
            override fun digstAccessTokenManager() = tokens
            override fun appStateManager() = state
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun place(appWidgetId: Int, receiver: Class<*>) {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver) }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(appWidgetId, info)
    }

    @Test
    fun placedWidgetShowsTheSignedInUsersLatestMessages() = runBlocking {
        place(7, TorberelMessagesWidgetReceiver::class.java)
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(7)

        val views = TorberelMessagesWidget().compose(context, glanceId, size = DpSize(300.dp, 400.dp))

        val shown = texts(views.apply(context, FrameLayout(context)))
        assertEquals("Anna Jensen", shown.first())
        assertEquals(listOf("Power Company", "Tax Agency", "City Hall", "Bank"), shown.filter { it in SEEDED_SENDERS })
    }

    @Test
    fun backgroundRefreshFillsEachWidgetWithItsKindOfMessages() = runBlocking {
        place(7, TorberelMessagesWidgetReceiver::class.java)
        place(8, ConfidentialTorberelMessagesWidgetReceiver::class.java)

        // the host's part: on a device androidx.startup initializes WorkManager, which Glance's updates run on
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())

        TorberelMessagesWidgetRefresher.refreshNow(context, forceFresh = true, reason = "app_background")

        val latest = WidgetCacheStore.readSync(context, 7)
        val unread = WidgetCacheStore.readSync(context, 8)
        assertEquals(listOf("Power Company", "Tax Agency", "City Hall", "Bank"), latest.items.map { it.primaryText })
        assertEquals(unread.unreadCount, unread.items.size)
        assertTrue(unread.items.all { it.unread })
    }

    private companion object {
        val SEEDED_SENDERS = setOf("Power Company", "Tax Agency", "City Hall", "Bank")
    }
}
