/*
 * Exercises the MitID login pieces without an activity: each test wires real interactors, managers
 * and presenters by hand from RestModule, against a backend started fresh in setUp. The backend's
 * URL reaches AppConfig through a system property. tokenInteractor builds the whole token-exchange
 * graph and also fills the api, manager and auth fields that later steps reuse, so it must run
 * before those fields are read. Presenter tests attach fake views that record what they are told
 * to show, and awaitMain runs the main looper until that record is ready. Each test instance has
 * its own AppStateManagerImpl in state; the managers write it and the assertions read it.
 */
package dk.torberel.app.presentation.ui.login

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.di2.ExecutorModule
import app.network.interceptor.AcceptLanguageInterceptor
import app.network.interceptor.AccessTokenInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.BasicAuthInterceptor
import app.network.interceptor.ServerErrorInterceptor
import app.presentation.common.AppDispatchers
import backend.BackendStandIn
import common.getCprFromToken
import config.AppConfig
import dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractorImpl
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractorImpl
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import config.AccountProvider
import dk.torberel.app.keychain.interactors.GetOperationStatusInteractorImpl
import dk.torberel.app.keychain.interactors.user.GetUsersInteractorImpl
import dk.torberel.app.presentation.ui.login.components.UserCarouselPresenterImpl
import dk.torberel.app.presentation.ui.login.components.UserCarouselView
import dk.torberel.app.profile.interactors.DeleteTorberelUserInteractor
import dk.torberel.app.profile.interactors.DeleteTorberelUserInteractorImpl
import dk.torberel.app.domain.repositories.MailCategoriesRestRepository
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.torberel.app.keychain.interactors.ngdp.CreateNgdpUserInteractor
import dk.torberel.app.keychain.interactors.ngdp.CreateNgdpUserInteractorImpl
import dk.torberel.app.keychain.interactors.authentication.SetUserCprInteractorImpl
import dk.torberel.app.keychain.interactors.ngdp.GetNgdpAccessTokenInteractor
import dk.torberel.app.keychain.interactors.ngdp.GetNgdpAccessTokenInteractorImpl
import dk.torberel.app.network.RestModule
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprPresenter
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprView
import dk.torberel.app.network.managers.NetworkManager
import dk.torberel.app.storage.managers.FileCacheManagerImpl
import dk.torberel.app.storage.managers.UserManagerImpl
import dk.torberel.app.storage.managers.UserSettingsManagerImpl
import dk.torberel.app.system.managers.AppStateManagerImpl
import dk.torberel.app.system.managers.DeviceKeyManager
import dk.torberel.app.system.managers.SecurePreferencesImpl
import dk.torberel.app.system.managers.SharedPreferenceManager
import dk.torberel.app.system.managers.UuidGenerator
import dk.torberel.app.domain.managers.LoginManager
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.domain.wallet.IssuanceService
import dk.torberel.app.keychain.interactors.campaign.GetCampaignsInteractorImpl
import dk.torberel.app.presentation.ui.campaign.CampaignSignalsProvider
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpComponentPresenter
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginView
import dk.torberel.app.senders.interactors.register.GetPendingInteractorImpl
import interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.keystore.AndroidKeyStoreStandIn

/**
 * The login jobs against the backend stand-in. MitID: the authorize page's redirect with a code
 * (the browser's part, played here) is traded through the Digst token endpoint, the login service
 * and the app's sign-in client for the app's access token.
 */
@RunWith(RobolectricTestRunner::class)
class NgdpLoginTest {
    /**
     * A new backend for each test, started in setUp and stopped in tearDown.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var appConfig: AppConfig
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val rest = RestModule()
    private val gson = rest.provideGson()
    private val state = AppStateManagerImpl()
    /**
     * Real dispatchers, so the interactors' work runs off the test thread; the tests then wait
     * with awaitMain or runBlocking.
     */
    private val dispatchers = AppDispatchers(Dispatchers.IO, Dispatchers.Unconfined, Dispatchers.Default)

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // Set before AppConfig is constructed, so the AppConfig created next points at this
        // backend.
        System.setProperty(AppConfig.BACKEND_URL_PROPERTY, backend.rootUrl())
        appConfig = AppConfig()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so the property does not carry over into other test classes that run in the same
        // JVM.
        System.clearProperty(AppConfig.BACKEND_URL_PROPERTY)
    }

    /**
     * A new builder for each client that is built below, each with its own cache manager.
     */
    private fun builder() = rest.provideOkHttpBuilder(rest.provideCacheManager(context, rest.provideCache(context)), appConfig)

    private lateinit var api: dk.torberel.app.network.Api
    private lateinit var manager: DigstAccessTokenManager
    private lateinit var auth: NetworkManager

    /**
     * Builds the token interactor and, along the way, assigns api, manager and auth. Tests that
     * use those fields must call this first, either directly or through signIn.
     */
    private fun tokenInteractor(): GetNgdpAccessTokenInteractor {
        val converter = rest.provideConverterFactory(gson)
        // The app API client carries the access-token, header, base-URL, language and server-error
        // interceptors plus the cookie jar. The Digst client is built on a client that only logs.
        val client = rest.provideInterceptingClient(
            builder(), AccessTokenInterceptor(state), HeaderInterceptor(), BaseUrlInterceptor(appConfig),
            AcceptLanguageInterceptor(appConfig), ServerErrorInterceptor(gson), rest.provideCookieJar(context), appConfig
        )
        api = rest.provideApi(rest.provideBaseUrlRetrofit(client, converter, rest.provideBaseUrl(appConfig)))
        val plain = rest.provideLoggingClient(builder())
        val prefs = SharedPreferenceManager(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        val executor = ExecutorModule().provideExecutor(dispatchers)
        // NetworkManager gets a client with the basic-auth interceptor; the signup test reuses it
        // through auth.
        auth = NetworkManager(appConfig, rest.provideLoggingInterceptorClient(BasicAuthInterceptor(appConfig), builder()), gson)
        manager = DigstAccessTokenManager(
            SecurePreferencesImpl(context), rest.provideDigstApi(rest.provideDigstRetrofit(plain, converter, appConfig)), dispatchers, gson, appConfig,
            auth,
            rest.provideLoginServiceApi(rest.provideAuthRetrofit(builder(), converter, appConfig)), api, state,
            FileCacheManagerImpl(context, gson), UserSettingsManagerImpl(context, gson), UserManagerImpl(context, gson),
            MailCategoriesRestRepository(context, api, gson, FileCacheManagerImpl(context, gson)),
            GetNgdpConsentStatusInteractorImpl(executor, api, state, prefs), GetLoginMethodInteractorImpl(executor, api, prefs, appConfig)
        )
        return GetNgdpAccessTokenInteractorImpl(executor, manager)
    }

    /** The browser's part: opens the authorize page and hands back where it redirects. */
    private fun authorize(loginHint: String = ""): String {
        // Builds the authorize query with a fixed state s1 and code challenge c1. login_hint is
        // passed through as given and is empty by default.
        val url = appConfig.authorizeUrl() + "?response_type=code&client_id=${appConfig.clientId}&redirect_uri=${appConfig.redirectUri}&state=s1&code_challenge=c1&login_hint=$loginHint"
        // Redirects are not followed, so the method returns the Location header of the redirect
        // response, which carries the code. A response without that header throws on !!.
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(url).build()).execute().use {
            return it.header("Location")!!
        }
    }

    /**
     * Keeps whichever callback the interactor calls; both fields stay null if neither callback
     * runs.
     */
    private class Result : GetNgdpAccessTokenInteractor.Output {
        var data: NgdpConvertTokenResponse? = null
        var error: ViewError? = null
        override fun onSuccess(data: NgdpConvertTokenResponse) { this.data = data }
        override fun onError(error: ViewError) { this.error = error }
    }

    private suspend fun signIn(loginHint: String = ""): Result {
        val redirect = authorize(loginHint)
        val interactor = tokenInteractor()
        val result = Result()
        interactor.output = result
        // The code is the text between code= and the next &. If the redirect has no code=,
        // substringAfter returns the whole string. The verifier is the fixed string verifier.
        interactor.input = GetNgdpAccessTokenInteractor.Input(redirect.substringAfter("code=").substringBefore("&"), "verifier")
        // signIn returns the result right after execute, so only callbacks made by then are in it.
        interactor.execute()
        return result
    }

    /** The login screen's part of the MitID sign-in: what the presenter has it show. */
    private class LoginScreen : NgdpLoginView {
        /**
         * createUnsafe skips the main-thread checks, and the view starts as RESUMED so that
         * lifecycle-aware presenter code delivers to it at once.
         */
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        var authorizeQuery: String? = null
        val shown = mutableListOf<String>()
        /**
         * Keeps only the query that would be opened in a browser; the test puts authorizeUrl in
         * front of it.
         */
        override fun openLoginPage(code: String, clientId: String, redirectUrl: String, scope: String, state: String, nonce: String, codeChallenge: String, codeChallengeMethod: String, deviceName: String, deviceId: String) {
            authorizeQuery = "?response_type=$code&client_id=$clientId&redirect_uri=$redirectUrl&scope=$scope&state=$state&code_challenge=$codeChallenge"
        }
        /**
         * The same entry as showError, so the assertions do not tell the two error paths apart.
         */
        override fun showErrorDialog() { shown += "error" }
        override fun onTokenReceived(tokenResponseModel: GetTokenResponseModel?) { shown += "verifyCpr" }
        override fun showMitIdPrompt() { shown += "mitIdPrompt" }
        override fun showCampaign(data: Campaign) { shown += "campaign" }
        override fun finishWithSuccess() { shown += "finished" }
        override fun onReAuthDone() { shown += "reauthDone" }
        override fun openPendingRegistration() { shown += "pendingSenders" }
        override fun showNoAccess() { shown += "noAccess" }
        override fun onLoginSuccess(tokenResponseModel: GetTokenResponseModel?, hasMobileAccess: Boolean) { shown += "mobileAccess" }
        override fun onCprRequired(tokenResponseModel: GetTokenResponseModel?, cpr: String) { shown += "signup" }
        override fun showError(error: ViewError) { shown += "error" }
        override fun showToast(msg: String, showLongTime: Boolean) {}
    }

    /**
     * A redirect with a forged state goes in first and yields noAccess. The real redirect then
     * yields pendingSenders, and the user with id 1 becomes current.
     */
    @Test
    fun returningUserSignsInWithMitIdAndIsShownThePendingSenders() {
        val tokens = tokenInteractor()
        val executor = ExecutorModule().provideExecutor(dispatchers)
        // apply returns the manager itself and discards what get(1) returns.
        val settings = UserSettingsManagerImpl(context, gson).apply { get(1) }
        // Reports no wallet and fails every identity read and every issuance, so the campaign
        // signals get no wallet data.
        val noWallet = object : IssuanceService {
            override suspend fun checkAvailability() = false
            override suspend fun readIdentityClaims() = kotlin.Result.failure<dk.torberel.app.domain.wallet.IssuanceIdentityClaims>(UnsupportedOperationException())
            override suspend fun issueCredentials(types: Set<dk.torberel.app.domain.wallet.CredentialType>) = kotlin.Result.failure<dk.torberel.app.domain.wallet.IssuanceResult>(UnsupportedOperationException())
        }
        val presenter = NgdpComponentPresenter(
            tokens, SettingsRepository(context), UuidGenerator(), SetUserCprInteractorImpl(executor, manager), appConfig, settings,
            LoginManager(manager), GetPendingInteractorImpl(executor, api), GetCampaignsInteractorImpl(executor, api), CampaignSignalsProvider(context, noWallet)
        )
        val screen = LoginScreen()
        presenter.attachView(screen)
        // initView(false) leads to openLoginPage; the wait ends once the query has been recorded.
        presenter.initView(false)
        awaitMain { screen.authorizeQuery != null }

        // the browser's part: the authorize page redirects back with a code and the state
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(appConfig.authorizeUrl() + screen.authorizeQuery).build()).execute().use { it.header("Location")!! }
        // Only the value of the state parameter is replaced, because the regex stops at the next
        // &.
        presenter.handleRedirectUrl(redirect.replace(Regex("state=[^&]*"), "state=forged"))
        // Waits for one entry after the forged redirect, then for a second after the real one, so
        // the recorded order matches the order of the calls.
        awaitMain { screen.shown.isNotEmpty() }
        presenter.handleRedirectUrl(redirect)
        awaitMain { screen.shown.size > 1 }

        assertEquals(listOf("noAccess", "pendingSenders"), screen.shown)
        assertEquals(1, state.state?.currentUser?.id)
    }

    /**
     * A sign-in with this hint returns a token for someone without an app account, as the
     * isTorberelUser check shows. The signup then creates the user on the backend and signs them
     * in.
     */
    @Test
    fun personWithoutAccountSignsUpAndIsSignedInAsTheNewUser() = runBlocking {
        // Installed before DeviceKeyManager is used in the signup below.
        AndroidKeyStoreStandIn.install()
        val token = signIn(loginHint = "0303703456").data!!
        assertEquals(false, token.isTorberelUser)
        // The CPR is read from the access token rather than from the hint, so the signup sends
        // what the backend put into the token.
        val cpr = getCprFromToken(token.accessToken!!.access_token)!!

        val settings = SettingsRepository(context)
        val prefs = SharedPreferenceManager(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        val signup = CreateNgdpUserInteractorImpl(
            ExecutorModule().provideExecutor(dispatchers), api, DeviceKeyManager(settings, prefs, UuidGenerator()), settings, auth, state,
            UserManagerImpl(context, gson), UserSettingsManagerImpl(context, gson), FileCacheManagerImpl(context, gson), manager
        )
        var created: Boolean? = null
        signup.output = object : CreateNgdpUserInteractor.Output {
            override fun onResult(success: Boolean) { created = success }
        }
        signup.input = CreateNgdpUserInteractor.Input("Carl Holm", "carl@mail.test", "Secret123", cpr, token.ngdpToken)
        signup.execute()

        assertEquals(true, created)
        // Id 3 is the user the backend created, now made current by the interactor.
        assertEquals(3, state.state?.currentUser?.id)
        // api goes through the client built with AccessTokenInterceptor(state), so getUser reads
        // the record of the user now signed in.
        assertEquals("carl@mail.test", api.getUser().body()!!.primaryEmail)
    }

    /** Runs the main looper, where the presenters' coroutines resume, until the condition holds. */
    private fun awaitMain(done: () -> Boolean) {
        // A ten-second limit; on timeout the loop returns quietly and the assertion after it
        // fails.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A hint of 4 returns a token whose error asks for a CPR. After verifyCpr, the presenter hands
     * the same ngdp token to loginWithMobileAccess, and a new sign-in with that hint carries the
     * CPR that was given.
     */
    @Test
    fun userWithoutCprGivesItAndGoesOnToMobileAccessLogin() {
        val token = runBlocking { signIn(loginHint = "4").data!! }
        assertEquals(true, token.error?.requireCpr)

        var mobileAccessLogin: GetTokenResponseModel? = null
        val view = object : VerifyCprView {
            // Created as RESUMED, like LoginScreen's lifecycle, so the presenter's calls reach
            // this view.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun loginWithMobileAccess(tokenResponseModel: GetTokenResponseModel?, hasMobileAccess: Boolean) { mobileAccessLogin = tokenResponseModel }
            override fun showCvrNotSupportedError() {}
            override fun signupUser(tokenResponseModel: GetTokenResponseModel?, cpr: String) {}
            override fun showWrongCprError() {}
            override fun showTooManyAttemptsError() {}
            override fun showError(error: ViewError) {}
            override fun showToast(msg: String, showLongTime: Boolean) {}
        }
        val presenter = VerifyCprPresenter(SetUserCprInteractorImpl(ExecutorModule().provideExecutor(dispatchers), manager))
        presenter.attachView(view)
        // The token is set before verifyCpr, and the assertion expects the presenter to pass this
        // same token on to the view.
        presenter.setNgdpToken(token.ngdpToken)
        presenter.verifyCpr("0404604567")
        awaitMain { mobileAccessLogin != null }

        assertEquals(token.ngdpToken, mobileAccessLogin)
        val again = runBlocking { signIn(loginHint = "4").data!! }
        // The CPR given earlier is now in the new access token, so the backend has stored it.
        assertEquals("0404604567", getCprFromToken(again.accessToken!!.access_token))
    }

    @Test
    fun deletedAccountIsGoneFromTheBackend() = runBlocking {
        state.state?.currentUser = User(id = 2)
        // The user service gets its own Retrofit instance on a client that only logs, without the
        // app API's interceptors.
        val userService = rest.provideUserServiceApi(rest.provideClientRetrofit(rest.provideLoggingClient(builder()), rest.provideConverterFactory(gson), appConfig))
        val results = mutableListOf<Boolean>()
        val delete = DeleteTorberelUserInteractorImpl(ExecutorModule().provideExecutor(dispatchers), state, userService)
        delete.setOutput(object : DeleteTorberelUserInteractor.DeleteTorberelUserOutput {
            override fun onResult(success: Boolean) { results += success }
        })
        // Deletes twice: the first call reports success and the second reports failure once the
        // account is gone. results keeps them in call order.
        delete.execute()
        delete.execute()

        assertEquals(listOf(true, false), results)
    }

    @Test
    fun chosenSavedUserLogsInWithTheirLastProvider() {
        val users = UserManagerImpl(context, gson)
        val settings = UserSettingsManagerImpl(context, gson)
        users.addUser(User(id = 1, name = "Anna Jensen"))
        users.addUser(User(id = 2, name = "Bo Nielsen"))
        // Only user 2 gets a last provider, and saveAll writes it before the presenter loads the
        // users.
        settings.get(2).lastLoginProviderId = "ngdp"
        settings.saveAll()

        var shown: List<Pair<User, UserSettings>>? = null
        var opened: AccountProvider? = null
        val view = object : UserCarouselView {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun onUserSelected(provider: AccountProvider?) { opened = provider }
            override fun showUsers(users: List<Pair<User, UserSettings>>) { shown = users }
            override fun setSignupCardVisible(show: Boolean) {}
            override fun selectUser(user: User) {}
            override fun showError(error: ViewError) {}
            override fun showToast(msg: String, showLongTime: Boolean) {}
        }
        val executor = ExecutorModule().provideExecutor(dispatchers)
        val presenter = UserCarouselPresenterImpl(
            GetUsersInteractorImpl(executor, users),
            GetOperationStatusInteractorImpl(executor, rest.provideOperationIssuesApi(rest.providePlainRetrofit(rest.provideLoggingClient(builder()), rest.provideConverterFactory(gson))), appConfig),
            users, settings, state, appConfig
        )
        presenter.attachView(view)
        presenter.loadUsers()
        awaitMain { shown != null }
        // Picks user 2 from the list the view was shown, so the presenter resolves the provider
        // from that user's saved settings.
        presenter.onUserSelected(shown!!.first { it.first.id == 2 }.first)
        awaitMain { opened != null }

        assertEquals("ngdp", opened?.providerId)
        // Selecting a user also records that user as the selected user in the app state's login
        // state.
        assertEquals(2, state.state?.loginState?.selectedUser?.id)
    }
}
