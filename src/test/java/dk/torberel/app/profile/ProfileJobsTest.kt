package dk.torberel.app.profile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.contacts.NemSmsSubscription
import app.di2.ExecutorModule
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ServerErrorInterceptor
import app.presentation.common.AppDispatchers
import backend.BackendStandIn
import config.AppConfig
import dk.torberel.app.domain.interactors.GetNemSmsInteractor
import dk.torberel.app.domain.interactors.user.ConfirmNemSmsPinInteractor
import dk.torberel.app.domain.interactors.user.DeleteNemSmsSubscriptionInteractor
import dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor
import dk.torberel.app.domain.interactors.user.UpdateNemSmsInteractor
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.network.Api
import dk.torberel.app.network.RestModule
import dk.torberel.app.system.managers.AppStateManagerImpl
import interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import dk.torberel.app.domain.interactors.consents.DeleteConsentSubscriptionUseCase
import dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase
import dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionsUseCase
import dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase
import dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor
import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor
import dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsView
import dk.torberel.app.presentation.ui.profile.components.main.settings.security.SettingsSecurityPresenter
import dk.torberel.app.profile.interactors.SaveUserSettingsInteractorImpl
import dk.torberel.app.storage.managers.UserSettingsManagerImpl
import dk.torberel.app.profile.interactors.UserVerificationInteractorImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** The profile and settings jobs through the app's interactors and view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var api: Api
    private lateinit var client: OkHttpClient
    private lateinit var appConfig: AppConfig
    private val rest = RestModule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val executor = ExecutorModule().provideExecutor(AppDispatchers(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default))

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        appConfig = AppConfig()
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

    private fun ngdpRetrofit() = rest.provideNgdpRetrofit(client, rest.provideConverterFactory(rest.provideGson()), appConfig)

    @Test
    fun nemSmsNumberIsSubscribedConfirmedByPinAndDeleted() = runBlocking {
        val contacts = rest.provideContactServiceApi(ngdpRetrofit())
        val appState = AppStateManagerImpl().apply { setState(AppState(User(id = 1, identity = "0101901234"))) }
        val getNemSms = GetNemSmsInteractor(contacts)
        val identity = unused(GetUserIdentityInteractor::class.java)
        suspend fun subscription() = getNemSms.getContactsByCpr("0101901234").getOrThrow().single().nemSmsSubscription

        val saved = UpdateNemSmsInteractor(contacts, appState, identity, getNemSms)(NemSmsSubscription(mobileNumber = "22334455"))
        val subscriptionId = saved.getOrThrow()!!.nemSmsSubscription!!.id!!
        assertNull(subscription()!!.confirmedDateTime)

        val confirm = ConfirmNemSmsPinInteractor(contacts)
        assertTrue(confirm("ct1", subscriptionId, "0000").isFailure)
        assertTrue(confirm("ct1", subscriptionId, "4455").isSuccess)
        assertNotNull(subscription()!!.confirmedDateTime)

        assertTrue(DeleteNemSmsSubscriptionInteractor(appState, identity, getNemSms, contacts)().isSuccess)
        assertNull(subscription())
    }

    /** A screen as the presenters see it: a view that is resumed, recording what it is shown. */
    private open class Screen : LifecycleOwner {
        val shown = mutableListOf<Any?>()
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        fun showError(error: ViewError) { shown += error }
        fun showToast(msg: String, showLongTime: Boolean) {}
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("no answer")
    }

    @Test
    fun consentSubscriptionIsGivenThenDeleted() {
        val details = ConsentSubscriptionDetailsViewModel(
            GetConsentSubscriptionUseCase(api), SetConsentSubscriptionUseCase(api), DeleteConsentSubscriptionUseCase(api)
        )
        details.loadSubscription("cs1")
        waitFor { details.state.value.consentSubscription?.customerName == "Nordbank" }
        details.setConsent(true)
        waitFor { !details.state.value.loading }
        assertEquals(true, runBlocking { GetConsentSubscriptionUseCase(api)("cs1").getOrThrow().consented })

        details.deleteConsentSubscription()
        waitFor { details.state.value.shouldGoBack }
        assertEquals(emptyList<Any>(), runBlocking { GetConsentSubscriptionsUseCase(api)().getOrThrow() })
    }

    private class SecurityScreen : Screen(), SecuritySettingsView {
        override fun setInUseByOtherUser(isInUseByOtherUser: Boolean) {}
        override fun showBiometricEnabled(isEnabled: Boolean, lastProviderId: String?) { shown += isEnabled }
    }

    @Test
    fun biometricLoginSwitchedOnIsShownWhenTheScreenOpensAgain() {
        val appState = AppStateManagerImpl().apply { setState(AppState(User(id = 1, name = "Anna Jensen", verified = true))) }
        val userSettings = UserSettingsManagerImpl(context, rest.provideGson())
        fun presenter() = SettingsSecurityPresenter(
            appState, SaveUserSettingsInteractorImpl(executor, appState, userSettings), EnableBiometricForUserInteractor(executor, appState, userSettings),
            GetCurrentUserIdInteractor(appState), UserVerificationInteractorImpl(executor, api, appState), userSettings
        )
        appState.state?.currentSettings = userSettings.get(1)
        val screen = SecurityScreen()
        val presenter = presenter()
        presenter.onViewCreated(screen)
        waitFor { false in screen.shown }

        presenter.setBiometricEnabled(true)
        waitFor { appState.state?.currentSettings?.hasFingerprint == true }

        val reopened = SecurityScreen()
        presenter().onViewCreated(reopened)
        waitFor { true in reopened.shown }
        assertTrue(UserSettingsManagerImpl(context, rest.provideGson()).get(1).hasFingerprint)
    }

    /** A collaborator of a branch these runs never take. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T = if (type.isInterface)
        java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    else sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.let { (it.get(null) as sun.misc.Unsafe).allocateInstance(type) as T }
}
