/*
 * Runs the NemSms subscribe, confirm and delete flow through the app's interactors against a
 * BackendStandIn backend started anew for each test. setUp has to set the backend URL system
 * property before constructing AppConfig, and it then builds the OkHttp client from RestModule's
 * providers with the app's interceptors. Every service API comes from a Retrofit instance over
 * that client. tearDown stops the backend and clears the property, so no run sees another run's
 * URL.
 */
package dk.torberel.app.profile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.contacts.NemSmsSubscription
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ServerErrorInterceptor
import backend.BackendStandIn
import config.AppConfig
import dk.torberel.app.domain.interactors.GetNemSmsInteractor
import dk.torberel.app.domain.interactors.user.ConfirmNemSmsPinInteractor
import dk.torberel.app.domain.interactors.user.DeleteNemSmsSubscriptionInteractor
import dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor
import dk.torberel.app.domain.interactors.user.UpdateNemSmsInteractor
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.network.RestModule
import dk.torberel.app.system.managers.AppStateManagerImpl
import interceptor.HeaderInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile and settings jobs through the app's interactors and view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var client: OkHttpClient
    private lateinit var appConfig: AppConfig
    private val rest = RestModule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // Set before AppConfig is constructed, so the config points at this run's backend.
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        appConfig = AppConfig()
        val gson = rest.provideGson()
        val builder = rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig)
        // AccessTokenInterceptor gets its own AppStateManagerImpl, separate from the one the test
        // fills in.
        client = rest.provideInterceptingClient(
            builder, AccessTokenInterceptor(AppStateManagerImpl()), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
    }

    private fun ngdpRetrofit() = rest.provideNgdpRetrofit(client, rest.provideConverterFactory(rest.provideGson()), appConfig)

    @Test
    fun nemSmsNumberIsSubscribedConfirmedByPinAndDeleted() = runBlocking {
        val contacts = rest.provideContactServiceApi(ngdpRetrofit())
        // The user's identity here matches the one the test queries contacts by.
        val appState = AppStateManagerImpl().apply { setState(AppState(User(id = 1, identity = "0101901234"))) }
        val getNemSms = GetNemSmsInteractor(contacts)
        // The identity interactor is not constructed normally; unused supplies an instance of it.
        val identity = unused(GetUserIdentityInteractor::class.java)
        // single() throws unless exactly one contact comes back for the identity.
        suspend fun subscription() = getNemSms.getContactsByCpr("0101901234").getOrThrow().single().nemSmsSubscription

        val saved = UpdateNemSmsInteractor(contacts, appState, identity, getNemSms)(NemSmsSubscription(mobileNumber = "22334455"))
        val subscriptionId = saved.getOrThrow()!!.nemSmsSubscription!!.id!!
        assertNull(subscription()!!.confirmedDateTime)

        val confirm = ConfirmNemSmsPinInteractor(contacts)
        // The wrong PIN fails and the right one succeeds, and only after that does the
        // subscription carry a confirmed time.
        assertTrue(confirm("ct1", subscriptionId, "0000").isFailure)
        assertTrue(confirm("ct1", subscriptionId, "4455").isSuccess)
        assertNotNull(subscription()!!.confirmedDateTime)

        assertTrue(DeleteNemSmsSubscriptionInteractor(appState, identity, getNemSms, contacts)().isSuccess)
        // After deletion the contact remains, but it has no subscription.
        assertNull(subscription())
    }

    /** A collaborator of a branch these runs never take. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T = if (type.isInterface)
        java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    else sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.let { (it.get(null) as sun.misc.Unsafe).allocateInstance(type) as T }
}
