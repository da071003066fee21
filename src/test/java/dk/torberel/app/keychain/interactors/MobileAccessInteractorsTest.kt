/*
 * Runs the mobile-access password interactors and the first-install cleanup as the presenters
 * would, over the app's Api against a BackendStandIn started for each test. Each interactor gets
 * its output and input set before run() is awaited inside runBlocking. Results are read off the
 * shared Result class afterwards. The password tests set a password and then verify or change it,
 * so they rely on the backend keeping it between calls within one test. The last test works on
 * local storage instead: saved users, device keys and shared preferences.
 */
package dk.torberel.app.keychain.interactors

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.ExecutorModule
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ServerErrorInterceptor
import app.presentation.common.AppDispatchers
import backend.BackendStandIn
import config.AppConfig
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.keychain.interactors.mobileacces.ChangeMobileAccessPasswordInteractor
import dk.torberel.app.keychain.interactors.mobileacces.ChangeMobileAccessPasswordInteractorImpl
import dk.torberel.app.keychain.interactors.mobileacces.CreateMobileAccessPasswordInteractor
import dk.torberel.app.keychain.interactors.mobileacces.CreateMobileAccessPasswordInteractorImpl
import dk.torberel.app.keychain.interactors.mobileacces.DeleteRSAKeyForUserInteractorImpl
import dk.torberel.app.keychain.interactors.mobileacces.VerifyMobileAccessPasswordInteractor
import dk.torberel.app.keychain.interactors.user.DeleteAllUsersOnFirstInstallInteractorImpl
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.torberel.app.storage.managers.UserManagerImpl
import dk.torberel.app.storage.managers.UserSettingsManagerImpl
import dk.torberel.app.system.managers.DeviceKeyManager
import dk.torberel.app.system.managers.SharedPreferenceManager
import dk.torberel.app.system.managers.UuidGenerator
import com.google.gson.Gson
import standin.keystore.AndroidKeyStoreStandIn
import dk.torberel.app.network.Api
import dk.torberel.app.network.RestModule
import dk.torberel.app.system.managers.AppStateManagerImpl
import interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The mobile-access interactors as the presenters run them, on the Api that RestModule builds,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessInteractorsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var api: Api
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built with the instance, before setUp, and shared by every interactor in the class.
     */
    private val executor = ExecutorModule().provideExecutor(AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default))

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // Set before AppConfig is created, so the Api built from it can address this test's
        // backend.
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        val appConfig = AppConfig()
        val rest = RestModule()
        val gson = rest.provideGson()
        val builder = rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig)
        val client = rest.provideInterceptingClient(
            builder, AccessTokenInterceptor(AppStateManagerImpl()), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        )
        // This Api uses the plain Gson converter, with no metadata adapter.
        api = rest.provideApi(rest.provideBaseUrlRetrofit(client, rest.provideConverterFactory(gson), rest.provideBaseUrl(appConfig)))
    }

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so this test's backend URL does not carry over to later tests.
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
    }

    /**
     * Implements all three outputs, so one object can take the callbacks of any of these
     * interactors. onSuccess and onPasswordChanged both set success, and onError stores the error.
     */
    private class Result : CreateMobileAccessPasswordInteractor.Output, VerifyMobileAccessPasswordInteractor.Output,
        ChangeMobileAccessPasswordInteractor.Output {
        var success = false
        /**
         * Stays null unless onError is called, so a null value means no error was reported.
         */
        var failure: ViewError? = null
        override fun onSuccess() { success = true }
        override fun onPasswordChanged(newPassword: String) { success = true }
        override fun onError(error: ViewError) { failure = error }
    }

    @Test
    fun appPasswordSetThenVerified_wrongPasswordGivesInvalidCredentials() = runBlocking {
        val enabled = Result()
        // Output and input are set before run(), which reports through them.
        val create = CreateMobileAccessPasswordInteractorImpl(executor, api)
        create.output = enabled
        create.input = CreateMobileAccessPasswordInteractor.Input("2468")
        create.run()
        assertTrue(enabled.success)

        // The verify interactor is built directly and reused for both attempts, with a new output
        // and input each time.
        val verify = VerifyMobileAccessPasswordInteractor(executor, api)
        val wrong = Result()
        verify.output = wrong
        verify.input = VerifyMobileAccessPasswordInteractor.Input("1357")
        verify.run()
        // A wrong password is reported through onError, carrying the invalid-credentials text as
        // its message.
        assertEquals(Translation.logoncredentials.invalidCredentialsMessage, wrong.failure?.message)

        val right = Result()
        // Reassigning output makes the second run report into right, leaving wrong unchanged.
        verify.output = right
        verify.input = VerifyMobileAccessPasswordInteractor.Input("2468")
        verify.run()
        assertTrue(right.success)
        assertNull(right.failure)
    }

    /**
     * Makes a fresh interactor and Result for each call, so earlier attempts can't leak into the
     * result.
     */
    private suspend fun verify(password: String): Result {
        val result = Result()
        val verify = VerifyMobileAccessPasswordInteractor(executor, api)
        verify.output = result
        verify.input = VerifyMobileAccessPasswordInteractor.Input(password)
        verify.run()
        return result
    }

    @Test
    fun changedAppPasswordReplacesTheOldOne() = runBlocking {
        val create = CreateMobileAccessPasswordInteractorImpl(executor, api)
        val enabled = Result()
        create.output = enabled
        create.input = CreateMobileAccessPasswordInteractor.Input("2468")
        // The create result is not checked here; the previous test covers it.
        create.run()

        val changed = Result()
        val change = ChangeMobileAccessPasswordInteractorImpl(executor, api)
        change.output = changed
        change.input = ChangeMobileAccessPasswordInteractor.Input("8642")
        // Replaces 2468 with 8642 on the backend.
        change.run()
        assertTrue(changed.success)

        assertTrue(verify("8642").success)
        // The old password now fails with the invalid-credentials message.
        assertEquals(Translation.logoncredentials.invalidCredentialsMessage, verify("2468").failure?.message)
    }

    @Test
    fun theFirstOpenAfterInstallDeletesTheStoredUsersAndTheirKeys() = runBlocking {
        // Installed first, before DeviceKeyManager is made and any key is created below.
        AndroidKeyStoreStandIn.install()
        // The same prefs goes to the key manager and to the cleanup interactor.
        val prefs = SharedPreferenceManager(context.getSharedPreferences("appprefs", Context.MODE_PRIVATE))
        val keys = DeviceKeyManager(SettingsRepository(context), prefs, UuidGenerator())
        val users = UserManagerImpl(context, Gson())
        users.addUser(User(id = 7, name = "Anna Jensen"))
        // The key is stored under "7", the same id as the saved user, which is the id
        // hasActivation checks afterwards.
        keys.createKeys("7")

        // The delete-key interactor wraps the same keys manager, which is how the cleanup reaches
        // the key created above.
        DeleteAllUsersOnFirstInstallInteractorImpl(executor, prefs, users, UserSettingsManagerImpl(context, Gson()),
            DeleteRSAKeyForUserInteractorImpl(executor, keys), api, SettingsRepository(context)).run()
        // no user left, and no key
        assertEquals(emptyList<User>() to false, users.getUsers() to keys.hasActivation("7"))
    }
}
