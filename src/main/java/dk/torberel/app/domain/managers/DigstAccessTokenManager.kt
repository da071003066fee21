/*
 * Handles Digst/NGDP login tokens: it turns an authorization code or a CPR into a converted token,
 * keeps token JSON per user in secure storage, refreshes tokens and fills the app state with the
 * logged-in user. fetch and setUserCpr run their exchange on the IO dispatcher, then pass the
 * result through handleNewNgdpToken, which writes the token into login state and loads the user.
 * Stored entries are keyed by a prefix plus a user id, and reads go through isTokenUnavailable and
 * the consent registration check first. Both refresh paths lock on this instance, so one refresh
 * finishes reading and writing before another starts.
 */
package dk.torberel.app.domain.managers

import httputil.successfulBody
import app.presentation.common.AppDispatchers
import config.AppConfig
import com.google.gson.Gson
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.repositories.FolderRepository2
import dk.torberel.app.network.Api
import dk.torberel.app.network.DigstApi
import dk.torberel.app.network.ngdp.apis.LoginServiceApi
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.network.ngdp.models.SetUserCprRequest
import java.io.IOException
import kotlinx.coroutines.withContext

class DigstAccessTokenManager(
    private val encryptionPreferenceManager: SecureStorage,
    private val digstApi: DigstApi,
    private val appDispatchers: AppDispatchers,
    private val gson: Gson,
    private val appConfig: AppConfig,
    private val authClient: AuthService,
    private val loginServiceApi: LoginServiceApi,
    private val api: Api,
    private val appStateManager: AppStateManager,
    private val cacheManager: StorageInitializer,
    private val userSettingsManager: UserSettingsManager,
    private val userManager: UserManager,
    private val foldersRepositoryMail: FolderRepository2,
    private val getNgdpConsentStatusInteractor: GetNgdpConsentStatusInteractor,
    private val getLoginMethodInteractor: NgdpLoginInteractor
) {
    companion object {
        /**
         * Prefix of every stored token key, which is followed by "_" and a user id, so user 42
         * maps to "prefAccessToken_42".
         */
        private const val PREF_ACCESS_TOKEN_KEY = "prefAccessToken"
    }

    suspend fun setUserCpr(cpr: String?, ngdpToken: GetTokenResponseModel?): NgdpConvertTokenResponse =
        withContext(appDispatchers.ioDispatcher) {
            // The exchange runs first, and handleNewNgdpToken then updates login state with its
            // result on the same IO dispatcher.
            handleNewNgdpToken(exchangeCprToken(cpr, ngdpToken))
        }

    private suspend fun exchangeCprToken(
        cpr: String?,
        ngdpToken: GetTokenResponseModel?
    ): NgdpConvertTokenResponse {
        // A null CPR makes no network call and hands an empty NgdpConvertTokenResponse to
        // handleNewNgdpToken.
        if (cpr == null) {
            return NgdpConvertTokenResponse()
        }
        val body = SetUserCprRequest(cpr)
        // A token passed in is preferred; only without one is the stored access token of the
        // current user used.
        val accessToken = ngdpToken?.accessToken ?: getStoredAccessToken()
        // execute() blocks the thread, which is why callers reach this through the IO dispatcher;
        // a null body leads to an empty user token below.
        val response = loginServiceApi.setUserCpr("Bearer $accessToken", body).execute().body()
        val userToken = response?.userToken ?: ""
        return authClient.convertNgdpToken(userToken, ngdpToken)
    }

    suspend fun fetch(code: String?, codeVerifier: String?): NgdpConvertTokenResponse =
        withContext(appDispatchers.ioDispatcher) {
            // Same flow as setUserCpr, but the converted token comes from an authorization code
            // exchange.
            handleNewNgdpToken(exchangeCodeForToken(code, codeVerifier))
        }

    /**
     * Any failure, including a null user body, leaves app state untouched and is not reported to
     * the caller.
     */
    suspend fun setUserState() {
        try {
            val user = api.getUser()
            // get consent
            val ngdpConsent = getNgdpConsentStatusInteractor.fetchConsentStatus(true)
            setUser(user.body() ?: return, ngdpConsent)
        } catch (_: Exception) {
        }
    }

    /**
     * Only sets the current and last user, without switching user, updating settings or resetting
     * caches as setUser does.
     */
    suspend fun setTempUserState() {
        try {
            val user = api.getUser().body() ?: return
            appStateManager.state?.currentUser = user
            appStateManager.state?.loginState?.lastUser = user
        } catch (_: Exception) {
        }
    }

    fun clearUserToken(userId: String) {
        try {
            val key = "$PREF_ACCESS_TOKEN_KEY" + "_$userId"
            // The entry is overwritten with an empty string rather than removed.
            encryptionPreferenceManager.putSecureValue(key, "")
        } catch (_: Exception) {
        }
    }

    fun storeToken(tokenResponseModel: GetTokenResponseModel?) {
        try {
            // currentUserKey throws when there is no current user, and the catch then drops the
            // write.
            val accessTokenString = gson.toJson(tokenResponseModel ?: "")
            encryptionPreferenceManager.putSecureValue(currentUserKey(), accessTokenString)
        } catch (_: Exception) {
        }
    }

    fun storeTokenForUser(tokenResponseModel: GetTokenResponseModel?, userId: String) {
        try {
            val accessTokenString = gson.toJson(tokenResponseModel ?: "")
            encryptionPreferenceManager.putSecureValue(userKey(userId), accessTokenString)
        } catch (_: Exception) {
        }
    }

    fun getStoredAccessToken(): String? {
        if (isTokenUnavailable()) {
            return null
        }

        // Even a usable token is returned only when the consent interactor reports the user as
        // registered.
        if (getNgdpConsentStatusInteractor.isRegistered()) {
            return loadStoredToken()?.accessToken
        }
        return null
    }

    fun getAccessTokenForUser(userId: String): String? {
        if (isTokenUnavailable(userId)) {
            return null
        }

        if (getNgdpConsentStatusInteractor.isRegistered()) {
            return loadStoredTokenForUser(userId)?.accessToken
        }
        return null
    }

    fun refreshAndGetAccessToken(): String? = refreshCurrentToken()?.accessToken

    /**
     * Callers must handle IOException from the blocking refresh request.
     */
    @Throws(IOException::class)
    fun refreshAndGetAccessTokenForUser(userId: String): String? =
        refreshTokenForUser(userId)?.accessToken

    fun clearStoredAccessToken() {
        try {
            // Clear refreshToken in secure storage
            val tokenString = encryptionPreferenceManager.getSecureValue(currentUserKey(), "")
            val token = gson.fromJson(tokenString, GetTokenResponseModel::class.java)
            // Keeps the access token and blanks only the refresh token; a missing or unparsable
            // entry ends in the catch and nothing is written.
            storeToken(token.copy(refreshToken = ""))
        } catch (_: Exception) {
        }
    }

    private suspend fun setUser(user: User, ngdpConsent: Boolean) {
        val eboxUser = userManager.switchUser(user)

        // The settings are marked as a "cpr" login, and any activation code held in login state is
        // copied into them before saving.
        val currentSettings = userSettingsManager.get(eboxUser.id)
        currentSettings.lastLoginProviderId = "cpr"

        appStateManager.state?.loginState?.activationCode?.let { activationCode ->
            currentSettings.activationCode = activationCode
        }

        // The cache reset happens after the user switch and before the settings are saved.
        cacheManager.reset()

        userSettingsManager.updateSettings(currentSettings.id, currentSettings)

        appStateManager.state?.loginState?.lastUser = eboxUser
        appStateManager.state?.loginState?.userLoginProviderId = "cpr"
        appStateManager.state?.currentUser = eboxUser
        appStateManager.state?.currentSettings = currentSettings
        appStateManager.state?.ngdpConsent = ngdpConsent

        // fetch the cached folders for this user
        appStateManager.reset()
        appStateManager.state?.let { state ->
            state.selectedFolders = foldersRepositoryMail.getFolders(
                false,
                appStateManager.state?.impersoniateUser?.userId?.toIntOrNull()
            )
        }
    }

    private suspend fun handleNewNgdpToken(
        token: NgdpConvertTokenResponse
    ): NgdpConvertTokenResponse {
        // Error tokens are never written into login state, but they are still returned with their
        // mobile access field set.
        if (!token.isError) appStateManager.state?.loginState?.token = token.accessToken
        // Mobile access is looked up only when isTorberelUser is exactly true; a null flag counts
        // as false.
        val accessType = if (token.isTorberelUser == true) {
            successfulBody(api.getMobileAccess())?.status?.type
        } else {
            null
        }
        token.mobileAccess = accessType

        // The user is loaded only after a successful token, because api.getUser presumably relies
        // on the token just stored.
        if (!token.isError) {
            setTempUserState()
        }
        return token
    }

    // -----------------------------------------------------------------------
    // Internal helpers
    // -----------------------------------------------------------------------

    /** Key for the current logged-in user. */
    private fun currentUserKey(): String {
        val userId = getCurrentUserId()
        return "$PREF_ACCESS_TOKEN_KEY" + "_$userId"
    }

    /** Key for a given user, which may not be the current user. */
    private fun userKey(userId: String): String {
        return "$PREF_ACCESS_TOKEN_KEY" + "_$userId"
    }

    /**
     * Throws when no current user is set; each caller in this class catches it, so the operation
     * quietly does nothing.
     */
    private fun getCurrentUserId(): String = appStateManager.state?.currentUser?.id?.toString()
        ?: throw RuntimeException()

    // Exchange the authorization code for Digst tokens
    private suspend fun exchangeCodeForToken(code: String?, codeVerifier: String?): NgdpConvertTokenResponse {
        // A null code is sent as an empty string; if the Digst request yields no body, the bearer
        // header carries an empty token.
        val digstTokenResponse = requestAccessToken(code ?: "", codeVerifier)
        val accessToken = digstTokenResponse?.accessToken ?: ""
        val getTokenBearer = "Bearer $accessToken"
        val response = loginServiceApi.getTorberelAccessToken(getTokenBearer)
            .execute()
            .body()
        val userToken = response?.userToken ?: ""
        return authClient.convertNgdpToken(userToken, digstTokenResponse)
    }

    @Throws(IOException::class)
    private fun requestAccessToken(code: String, codeVerifier: String?): GetTokenResponseModel? {
        val response = digstApi.getAccessToken(
            code,
            appConfig.redirectUri,
            codeVerifier,
            "authorization_code"
        ).execute()
        return successfulBody(response)
    }

    private fun getStoredRefreshToken(): String? = loadStoredToken()?.refreshToken

    private fun getRefreshTokenForUser(userId: String): String? =
        loadStoredTokenForUser(userId)?.refreshToken

    /**
     * The availability gate runs before any storage read, and a missing current user or unparsable
     * JSON yields null.
     */
    private fun loadStoredToken(): GetTokenResponseModel? {
        if (isTokenUnavailable()) {
            return null
        }
        return try {
            val key = currentUserKey()
            val tokenString = encryptionPreferenceManager.getSecureValue(key, "")
            gson.fromJson(tokenString, GetTokenResponseModel::class.java)
        } catch (_: Exception) {
            null
        }
    }

    private fun loadStoredTokenForUser(userId: String): GetTokenResponseModel? {
        if (isTokenUnavailable(userId)) {
            return null
        }
        return try {
            val tokenString = encryptionPreferenceManager.getSecureValue(userKey(userId), "")
            gson.fromJson(tokenString, GetTokenResponseModel::class.java)
        } catch (_: Exception) {
            null
        }
    }

    private fun refreshCurrentToken(): GetTokenResponseModel? {
        // The lock keeps two threads from using the same refresh token at once, since each one
        // reads, refreshes and stores in turn.
        return synchronized(this) {
            val refreshToken = getStoredRefreshToken()
            if (refreshToken != null) {
                val response = digstApi.refreshAccessToken(
                    refreshToken,
                    "refresh_token"
                ).execute()
                // On 401 the body is null, so the entry is overwritten with JSON for "", which no
                // longer parses as a token; later refreshes then find no refresh token and make no
                // request. Other failure codes leave the stored token untouched.
                if (response.isSuccessful || response.code() == 401) {
                    storeToken(response.body())
                }
                return successfulBody(response)
            }
            null
        }
    }

    @Throws(IOException::class)
    private fun refreshTokenForUser(userId: String): GetTokenResponseModel? {
        // Same lock as refreshCurrentToken, so refreshes for the current user and for a named user
        // never overlap.
        return synchronized(this) {
            val refreshToken = getRefreshTokenForUser(userId)
            if (refreshToken != null) {
                val response = digstApi.refreshAccessToken(
                    refreshToken,
                    "refresh_token"
                ).execute()
                if (response.isSuccessful || response.code() == 401) {
                    storeTokenForUser(response.body(), userId)
                }
                return successfulBody(response)
            }
            null
        }
    }

    /**
     * Checks whether the given user (or the current user when none is given) should be
     * prevented from using stored tokens.
     * Returns true (unavailable) when:
     * - the user is not verified
     * - NGDP is not enabled
     * - NGDP login status is not AVAILABLE
     */
    private fun isTokenUnavailable(userId: String? = null): Boolean {
        var verified = false

        // A null or blank id checks the current user; any other id is looked up in userManager,
        // and an unknown id such as "7" counts as unverified, which gives true.
        if (userId.isNullOrBlank()) {
            verified = appStateManager.state?.currentUser?.verified ?: false
        } else {
            verified = userManager.getUsers().firstOrNull { it.id.toString() == userId }?.verified ?: false
        }

        return !verified
                || !appConfig.isNgdpEnabled
                || getLoginMethodInteractor.ngdpLoginStatus.getNgdpStatus != NgdpStatus.AVAILABLE
    }
}
