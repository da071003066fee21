/*
 * Runs an authorization-code login with PKCE. initView asks the view to open a login page that
 * carries a random state, a nonce and a SHA-256 code challenge. handleRedirectUrl then takes the
 * code from the redirect, checks the state and hands the code and verifier to the token
 * interactor. The token response is routed by its error flags, by whether stored user settings
 * exist and by the reauth flag. A normal login then loads pending registrations and campaigns, and
 * ends on a pending registration, a campaign or the MitID prompt. Verifier, state and nonce live
 * in the companion object, so every instance shares them.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.login

import android.os.Build
import android.util.Base64
import common.getCprFromToken
import common.getUserIdFromToken
import config.AppConfig
import dk.torberel.app.domain.managers.AccessTokenSource
import dk.torberel.app.domain.managers.LoginManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.domain.repositories.SettingsRepository
import dk.torberel.app.keychain.interactors.authentication.SetUserCprInteractor
import dk.torberel.app.keychain.interactors.campaign.GetCampaignsInteractor
import dk.torberel.app.keychain.interactors.ngdp.GetNgdpAccessTokenInteractor
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.ui.campaign.CampaignSignalsProvider
import dk.torberel.app.senders.interactors.register.GetPendingInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import dk.taltaren.arch.presentation.base.BaseView
import logging.Logger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Random

class NgdpComponentPresenter(
    private val getNgdpAccessTokenInteractor: GetNgdpAccessTokenInteractor,
    private val settingsRepository: SettingsRepository,
    private val guidManager: AccessTokenSource,
    private val setUserCprInteractor: SetUserCprInteractor,
    private val appConfig: AppConfig,
    private val userSettingsManager: UserSettingsManager,
    private val loginManager: LoginManager,
    private val getPendingInteractor: GetPendingInteractor,
    private val getCampaignsInteractor: GetCampaignsInteractor,
    private val campaignSignalsProvider: CampaignSignalsProvider
) : BasePresenterImpl<NgdpLoginView>(),
    BaseView<NgdpLoginView>,
    SetUserCprInteractor.Output,
    GetPendingInteractor.PendingListener,
    GetCampaignsInteractor.Output,
    GetNgdpAccessTokenInteractor.Output {
    /**
     * Set by initView and read only after a successful token exchange, where it decides between
     * finishing re-authentication and loading pending registrations.
     */
    private var reauth: Boolean = false

    /**
     * Registers this presenter as the callback target of all four interactors, so their results
     * come back to the overrides below; it has to happen before any execute call.
     */
    init {
        setUserCprInteractor.output = this
        getNgdpAccessTokenInteractor.output = this
        getPendingInteractor.setListener(this)
        getCampaignsInteractor.setOutput(this)
    }

    private fun checkCampaigns() {
        launchInScope {
            getCampaignsInteractor.setInput(
                GetCampaignsInteractor.Input(
                        version = "5.5.3",
                        androidVersion = Build.VERSION.SDK_INT.toString(),
                        deviceModel = Build.MODEL,
                        hasWidget = campaignSignalsProvider.hasWidgetInstalled(),
                        hasWallet = campaignSignalsProvider.hasWallet()
                    )
            )
            getCampaignsInteractor.execute()
        }
    }

    private fun closeView() {
        runWithView {
            this.showMitIdPrompt()
        }
    }

    /**
     * Hashes the current shared verifier, so the challenge sent by initView matches the verifier
     * later sent with the code, as long as handleConvertTokenResponse has not replaced it in
     * between.
     */
    private fun buildCodeChallenge(): String {
        Logger.instance.log("CodeVerifier ready")
        val stringToVerify = codeVerifier
        return sha256Base64Url(stringToVerify)
    }

    // PKCE code challenge: SHA-256 of the verifier, Base64url-encoded without padding
    private fun sha256Base64Url(data: String): String {
        // A SHA-256 digest is 32 bytes, which Base64 turns into 44 characters ending in one "=".
        // Stripping that leaves 43 characters, after which "/" and "+" are mapped to the URL-safe
        // "_" and "-".
        val hashSha256 = MessageDigest.getInstance("SHA-256").digest(data.toByteArray(Charset.forName("UTF-8")))
        val convertB64 = Base64.encodeToString(hashSha256, Base64.NO_WRAP)
        val samlW = convertB64.replace("=", "")
        val saml2 = samlW.replace("/", "_")
        return saml2.replace("+", "-")
    }

    /**
     * Creates the device id once, on first use, from the token source and saves it, so every later
     * call returns the same stored value.
     */
    private fun getDeviceId(): String {
        val settings = settingsRepository.get()
        if (settings.deviceId.isBlank()) {
            settings.deviceId = guidManager.getToken()
            settingsRepository.save(settings)
        }
        return settings.deviceId
    }

    private fun getDeviceName(): String {
        return "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    private fun getNgdpAccessToken(code: String, verifier: String) {
        launchInScope {
            getNgdpAccessTokenInteractor.input = GetNgdpAccessTokenInteractor.Input(code, verifier)
            getNgdpAccessTokenInteractor.execute()
        }
    }

    /**
     * A null error is ignored; any other error shows the no-access screen.
     */
    private fun handleGetNgdpAccesTokenError(error: ViewError?) {
        error ?: return
        runWithView { showNoAccess() }
    }

    private fun handleConvertTokenResponse(data: NgdpConvertTokenResponse) {
        // Fresh values are drawn after every token response, whether it failed or succeeded, so
        // the next initView never reuses the verifier, state or nonce just spent.
        codeVerifier = generate(58)
        state = generate(56)
        nonce = generate(56)

        when (data.isError) {
            true -> handleNgdpAccessTokenError(data)
            false -> handleSuccessfullNgdpLogin(data)
        }
    }

    private fun handleNgdpAccessTokenError(data: NgdpConvertTokenResponse) {
        // The order matters: an unsupported CVR is checked before the CPR requirement, and any
        // other error falls through to the generic no-access screen.
        when {
            data.error?.isCvrNotSupported == true -> runWithView { showErrorDialog() }
            data.error?.requireCpr == true -> runWithView { onTokenReceived(data.ngdpToken) }
            else -> handleGetNgdpAccesTokenError(ViewError())
        }
    }

    private fun handleSuccessfullNgdpLogin(data: NgdpConvertTokenResponse) {
        // A missing token or a parse failure, such as a non-numeric user id, leaves userId null
        // instead of throwing.
        val userId = try {
            data.accessToken?.access_token?.let { getUserIdFromToken(it)?.toInt() }
        } catch (e: Exception) {
            null
        }

        // When settings exist, the token is stored first, inside the coroutine scope. Then either
        // re-authentication ends, or pending registrations are fetched and answered through
        // onRegistrationsLoaded or onRegistrationsError.
        if (userSettingsManager.hasSettings(userId)) {
            launchInScope {
                loginManager.storeNgdpToken(data.ngdpToken)
                if (reauth) {
                    reAuthDone()
                } else {
                    getPendingInteractor.execute()
                }
            }
        } else {
            // An exception from a missing access token or missing CPR in the signup branch is
            // caught here and shown as no access.
            try {
                when (data.isTorberelUser) {
                    true -> showMobileAccessScreen(data.ngdpToken, data.hasMobileAccess)
                    else -> showSignupFlow(
                        data.ngdpToken,
                        getCprFromToken(data.accessToken!!.access_token!!)!!
                    )
                }
            } catch (e: Exception) {
                handleGetNgdpAccesTokenError(ViewError())
            }
        }
    }

    private fun reAuthDone() {
        runWithView {
            onReAuthDone()
        }
    }

    private fun showMobileAccessScreen(token: GetTokenResponseModel?, hasMobileAccess: Boolean) {
        runWithView {
            this.onLoginSuccess(token, hasMobileAccess)
        }
    }

    private fun showSignupFlow(token: GetTokenResponseModel?, cpr: String) {
        runWithView { this.onCprRequired(token, cpr) }
    }

    fun handleRedirectUrl(url: String) {
        // For "cb?code=abc&state=XYZ", the last "&" segment containing "code" is "cb?code=abc",
        // which gives code "abc". The state is read separately as "XYZ". A redirect without any
        // such segment does nothing.
        val split = url.split("&")
        split
            .findLast { it.contains("code") }
            ?.substringAfter("code=")
            ?.let { codeFromUrl ->
                val returnedState = url.split('?', '&', '#')
                    .firstOrNull { it.startsWith("state=") }
                    ?.substringAfter("state=")
                // A missing or differing state stops the flow with an error, so no code is
                // exchanged.
                if (returnedState != state) {
                    handleGetNgdpAccesTokenError(ViewError())
                    return
                }
                getNgdpAccessToken(codeFromUrl, codeVerifier)
            }
    }

    fun initView(reauth: Boolean) {
        this.reauth = reauth
        runWithView {
            openLoginPage(
                code = "code",
                clientId = appConfig.clientId,
                redirectUrl = appConfig.redirectUri,
                scope = "openid",
                state = state,
                nonce = nonce,
                codeChallenge = buildCodeChallenge(),
                codeChallengeMethod = "S256",
                deviceName = getDeviceName(),
                deviceId = getDeviceId()
            )
        }
    }

    override fun onError(error: ViewError) {
        handleGetNgdpAccesTokenError(error = error)
    }

    override fun onRegistrationsError(error: ViewError) {
        checkCampaigns()
    }

    override fun onSuccess(data: NgdpConvertTokenResponse) {
        handleConvertTokenResponse(data = data)
    }

    override fun onRegistrationsLoaded(registrations: List<CollectionContainer>) {
        if (registrations.isNotEmpty()) {
            // The first container of type "sender" opens the pending registration and returns.
            // Otherwise, including for an empty list, campaigns are checked.
            for (collectionContainer in registrations) {
                if (collectionContainer.type == "sender") {
                    runWithView {
                        this.openPendingRegistration()
                    }
                    return
                }
            }
        }
        checkCampaigns()
    }

    /**
     * Final step after registrations: a campaign is shown if one was returned; otherwise the view
     * falls back to the MitID prompt.
     */
    override fun onSuccess(data: Campaign?) {
        when {
            data != null -> runWithView { showCampaign(data) }
            else -> closeView()
        }
    }

    override fun onResponse(data: NgdpConvertTokenResponse) {
        handleConvertTokenResponse(data = data)
    }

    override fun onError() {
        closeView()
    }

    companion object {
        /**
         * Kept at class level, so these values outlive a single presenter; initView and
         * handleRedirectUrl must read the same values for the state check and the challenge to
         * match.
         */
        private var codeVerifier = generate(58)
        private var state = generate(56)
        private var nonce = generate(56)

        /**
         * Draws each character from a 62-symbol alphanumeric set with SecureRandom. Each character
         * holds about 5.95 bits, so 58 characters give roughly 345 bits, a length inside PKCE's 43
         * to 128 range.
         */
        private fun generate(len: Int): String {
            val source = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            val random: Random = SecureRandom()
            return StringBuilder(len).run {
                repeat(len) {
                    append(source[random.nextInt(source.length)])
                }
                toString()
            }
        }
    }
}
