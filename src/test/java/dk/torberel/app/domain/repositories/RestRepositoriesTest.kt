package dk.torberel.app.domain.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ServerErrorInterceptor
import backend.BackendStandIn
import config.AppConfig
import dk.torberel.app.network.Api
import dk.torberel.app.network.RestModule
import dk.torberel.app.storage.managers.FileCacheManagerImpl
import dk.torberel.app.system.managers.AppStateManagerImpl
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

/**
 * The app's rest repositories, through the Api that RestModule builds, against the backend
 * stand-in: what they change is what the next call reads.
 */
@RunWith(RobolectricTestRunner::class)
class RestRepositoriesTest {
    private lateinit var backend: BackendStandIn
    private lateinit var api: Api
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        val appConfig = AppConfig()
        val rest = RestModule()
        val gson = rest.provideGson()
        val builder = rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig)
        val client = rest.provideInterceptingClient(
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
}
