package auth

import logging.Logger
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On an authentication challenge, fetches a fresh token under a lock and
 * retries the request with it. Gives up when no token was stored at all.
 */
class TokenAuthenticator(
    private val tokenManager: DigstAccessTokenManager
) : Authenticator {

    /**
     * Returning null makes OkHttp stop retrying and hand the 401 to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val previousToken = tokenManager.getStoredAccessToken() ?: run {
            Logger.log("No access token")
            return null
        }
        Logger.log("Previous token")
        // Locking on this instance makes concurrent challenges refresh one after another rather
        // than all at once.
        synchronized(this) {
            val newToken = tokenManager.refreshAndGetAccessToken()
            Logger.log("New Access token")
            // The refresh returned the same token: retry with whatever is stored now.
            if (previousToken == newToken) {
                val stored = tokenManager.getStoredAccessToken()
                return withAuthHeader(response.request, stored ?: "No Token")
            }

            // A null refresh result still produces a retry, carrying an empty bearer value.
            return withAuthHeader(response.request, newToken ?: "")
        }
    }

    private fun withAuthHeader(request: Request, accessToken: String): Request {
        return request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
}
