/*
 * Defines the authentication operations that produce an AccessToken: password login, refreshing a
 * token, exchanging tokens in general and for a specific user, and transforming other token kinds.
 * It also covers parsing raw JSON responses.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import org.json.JSONObject
import java.io.IOException

interface AuthService {
    /**
     * Only the username and password are required; the bearer token and user id default to null,
     * and verifyOnly defaults to false.
     */
    fun login(username: String, password: String, bearerToken: String? = null, verifyOnly: Boolean = false, userid: String? = null): AccessToken
    @Throws(IOException::class)
    fun refreshToken(refreshToken: String): AccessToken
    fun exchangeToken(token: String, grantType: String): AccessToken
    @Throws(IOException::class)
    fun exchangeForUser(token: String, userId: String): AccessToken

    fun parseResponse(json: String): JSONObject

    /**
     * This is the only suspending member, and its second argument may be null.
     */
    suspend fun convertNgdpToken(token: String, ngdpToken: GetTokenResponseModel?): NgdpConvertTokenResponse
    @Throws(IOException::class)
    fun transformKspToken(kspToken: String, oauthToken: String? = null): AccessToken
}
