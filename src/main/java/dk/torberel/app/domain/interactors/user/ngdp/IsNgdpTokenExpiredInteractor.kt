package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.managers.DigstAccessTokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Check if the Ngdp token is expired, i.e. no access token could be obtained
 */
class IsNgdpTokenExpiredInteractor(
    private val manager: DigstAccessTokenManager
) {
    suspend fun isTokenExpired(): Boolean {
        // The refresh runs on the IO dispatcher; a null token, for any reason, counts as expired.
        return withContext(Dispatchers.IO) {
            manager.refreshAndGetAccessToken() == null
        }
    }
}
