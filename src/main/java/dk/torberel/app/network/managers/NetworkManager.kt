package dk.torberel.app.network.managers

import com.google.gson.Gson
import config.AppConfig
import dk.torberel.app.domain.managers.AuthException
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.LoginError
import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The app's sign-in client: every grant is a form POST to the backend's OAuth token endpoint,
 * {baseUrl}oauth/token, on the sign-in client (the app's Basic credentials). A refused grant
 * throws AuthException with the HTTP status and the reply's error_description.
 */
class NetworkManager(
    private val appConfig: AppConfig,
    private val client: OkHttpClient,
    private val gson: Gson
) : AuthCredentialsManager {

    private fun token(bearerToken: String?, vararg fields: Pair<String, String?>): JSONObject {
        val form = FormBody.Builder().apply { fields.forEach { (name, value) -> if (value != null) add(name, value) } }.build()
        val request = Request.Builder().url(appConfig.baseUrl() + "oauth/token").post(form)
            .apply { if (bearerToken != null) header("Authorization", "Bearer $bearerToken") }
            .build()
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            val json = try { JSONObject(body) } catch (e: Exception) { JSONObject() }
            if (!response.isSuccessful) {
                throw AuthException(response.code, json.optString("error_description", json.optString("error")))
            }
            return json
        }
    }

    private fun accessToken(json: JSONObject): AccessToken = gson.fromJson(json.toString(), AccessToken::class.java)

    override fun login(username: String, password: String, bearerToken: String?, verifyOnly: Boolean, userid: String?): AccessToken =
        accessToken(token(bearerToken, "grant_type" to "password", "username" to username, "password" to password,
            "verify_only" to verifyOnly.takeIf { it }?.toString(), "user_id" to userid))

    override fun refreshToken(refreshToken: String): AccessToken =
        accessToken(token(null, "grant_type" to "refresh_token", "refresh_token" to refreshToken))

    override fun exchangeToken(token: String, grantType: String): AccessToken =
        accessToken(token(null, "grant_type" to grantType, "token" to token))

    override fun exchangeForUser(token: String, userId: String): AccessToken =
        accessToken(token(token, "grant_type" to "impersonate", "token" to token, "user_id" to userId))

    /** A JWT (the wallet's access token) gives its claims; other text is read as JSON. */
    override fun parseResponse(json: String): JSONObject = common.claimsOf(json) ?: JSONObject(json)

    /**
     * Trades the login service's user token for the app's access token. A refused exchange gives
     * the reply's error_description as the LoginError (failed.askcpr, failed.cvr) and no token.
     */
    override suspend fun convertNgdpToken(token: String, ngdpToken: GetTokenResponseModel?): NgdpConvertTokenResponse =
        try {
            val json = token(null, "grant_type" to "ngdp", "token" to token)
            NgdpConvertTokenResponse(accessToken(json), isTorberelUser = json.optBoolean("is_torberel_user"), ngdpToken = ngdpToken)
        } catch (e: AuthException) {
            NgdpConvertTokenResponse(error = LoginError(e.getErrorDescription()), ngdpToken = ngdpToken)
        }

    override fun transformKspToken(kspToken: String, oauthToken: String?): AccessToken =
        accessToken(token(oauthToken, "grant_type" to "ksp", "token" to kspToken))
}
