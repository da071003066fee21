/*
 * Stores a token by first setting the user state on DigstAccessTokenManager and then storing the
 * possibly null token.
 */
package dk.torberel.app.domain.managers

import dk.torberel.app.network.ngdp.models.GetTokenResponseModel

class LoginManager(private val digstAccessTokenManager: DigstAccessTokenManager) {
    suspend fun storeNgdpToken(token: GetTokenResponseModel?) {
        digstAccessTokenManager.setUserState()
        digstAccessTokenManager.storeToken(token)

    }
}
