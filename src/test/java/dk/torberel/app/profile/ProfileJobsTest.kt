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
import dk.taltaren.nstack.kotlin.NStack
import dk.torberel.app.domain.interactors.GetNemSmsInteractor
import dk.torberel.app.domain.interactors.GetUserNotifcationSettingsInteractor
import dk.torberel.app.domain.interactors.GetUserNotificationSettingsInteractorImpl
import dk.torberel.app.domain.interactors.NotificationSettingsInteractor
import dk.torberel.app.domain.interactors.UpdateUserNotificationSettingsInteractorImpl
import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.interactors.ngdp.GetActivityLogInteractor
import dk.torberel.app.domain.interactors.user.ConfirmNemSmsPinInteractor
import dk.torberel.app.domain.interactors.user.DeleteNemSmsSubscriptionInteractor
import dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor
import dk.torberel.app.domain.interactors.user.UpdateNemSmsInteractor
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.domain.models.notification.NotificationType
import dk.torberel.app.domain.repositories.BusinessEventLogRepository
import dk.torberel.app.domain.repositories.UserRestRepository
import dk.torberel.app.network.Api
import dk.torberel.app.network.RestModule
import dk.torberel.app.network.ngdp.apis.ContactServiceApi
import dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel
import dk.torberel.app.profile.interactors.ChangeMailInteractor
import dk.torberel.app.profile.interactors.ResendIdentityEmailVerificationInteractor
import dk.torberel.app.profile.interactors.VerifyEmailInteractorImpl
import dk.torberel.app.profile.interactors.consent.GetAddressConsentInteractor
import dk.torberel.app.profile.interactors.consent.GetAddressConsentInteractorImpl
import dk.torberel.app.profile.interactors.consent.SetAddressConsentInteractor
import dk.torberel.app.profile.interactors.consent.SetAddressConsentInteractorImpl
import dk.torberel.app.system.managers.AppStateManagerImpl
import interactors.SetLanguageInteractor
import interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localization.GetLanguageInteractor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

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
    fun myInfoMailIsSentForVerificationAndTheMailResent() = runBlocking {
        var done: Any? = null
        val verify = VerifyEmailInteractorImpl(executor, UserRestRepository(api, rest.provideGson()))
        verify.setListener(object : ChangeMailInteractor.ChangeMailOutput {
            override fun onSuccess() { done = true }
            override fun onError(error: ViewError?) { done = error }
        })
        verify.setInput(ChangeMailInteractor.Input("anna.new@mail.test"))
        verify.run()

        assertEquals(true, done)
        assertEquals("anna.new@mail.test", api.getUser().body()?.secondaryEmail)
        assertTrue(ResendIdentityEmailVerificationInteractor(api).invoke().isSuccess)
    }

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

    @Test
    fun changedNotificationSettingIsStoredAndLoadedAgain() = runBlocking {
        val results = mutableListOf<String>()
        val update: NotificationSettingsInteractor = UpdateUserNotificationSettingsInteractorImpl(
            executor, api, unused(dk.torberel.app.domain.managers.PushNotificationManager::class.java),
            unused(dk.torberel.app.domain.interactors.RefreshFirebaseTokenInteractor::class.java),
            unused(dk.torberel.app.domain.interactors.user.ngdp.EnablePushNotifications::class.java)
        )
        update.setView(object : NotificationSettingsInteractor.NotificationSettingsView {
            override fun onSuccess() { results += "saved" }
            override fun onError() { results += "failed" }
        })
        update.saveSettings(NotificationSettingsInteractor.Input(NotificationSettings(emailEnabled = true, smsEnabled = true), NotificationType.EMAIL))
        update.run()

        var loaded: NotificationSettings? = null
        val get = GetUserNotificationSettingsInteractorImpl(executor, api)
        get.setOutput(object : GetUserNotifcationSettingsInteractor.Output {
            override fun onSettingsLoaded(data: NotificationSettings) { loaded = data }
            override fun onError(error: ViewError) = throw AssertionError(error.toString())
        })
        get.run()

        assertEquals(listOf("saved"), results)
        assertEquals(NotificationSettings(emailEnabled = true, smsEnabled = true, pushEnabled = false), loaded)
    }

    private fun addressConsent(): Boolean? = runBlocking {
        var consent: Boolean? = null
        val get = GetAddressConsentInteractorImpl(executor, api)
        get.setOutput(object : GetAddressConsentInteractor.Output {
            override fun onResult(addressConsentGiven: Boolean?) { consent = addressConsentGiven }
        })
        get.run()
        consent
    }

    @Test
    fun addressConsentIsGivenAndWithdrawn() = runBlocking {
        val results = mutableListOf<Pair<Boolean, Boolean?>>()
        val set = SetAddressConsentInteractorImpl(executor, api)
        set.setOutput(object : SetAddressConsentInteractor.Output {
            override fun onResult(success: Boolean, consent: Boolean?) { results += success to consent }
        })
        set.run()
        set.setInput(SetAddressConsentInteractor.Input(true))
        set.run()
        assertEquals(true, addressConsent())
        set.setInput(SetAddressConsentInteractor.Input(false))
        set.run()

        assertEquals(listOf(false to null, true to true, true to false), results)
        assertEquals(false, addressConsent())
    }

    @Test
    fun chosenLanguageIsKeptAndOffered() {
        NStack.init(context)
        val prefs = context.getSharedPreferences("language", Context.MODE_PRIVATE)
        val settings = SettingsLanguageViewModel(SetLanguageInteractor(prefs), GetLanguageInteractor(prefs))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Dansk", "English"), settings.state.value.languageList.map { it.name })

        settings.setLanguage("en")
        shadowOf(Looper.getMainLooper()).idle()

        val reopened = SettingsLanguageViewModel(SetLanguageInteractor(prefs), GetLanguageInteractor(prefs))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("en", reopened.state.value.selectedLanguage)
    }

    @Test
    fun activityLogListsTheMailboxEvents() = runBlocking {
        val logs = GetActivityLogInteractor(BusinessEventLogRepository(rest.provideBusinessEventLogServiceApi(ngdpRetrofit()))).fetch()

        assertEquals(listOf("Login"), (logs as InteractorResult.Success).value.map { it.eventType })
    }

    /** A collaborator of a branch these runs never take. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T = if (type.isInterface)
        java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    else sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.let { (it.get(null) as sun.misc.Unsafe).allocateInstance(type) as T }
}
