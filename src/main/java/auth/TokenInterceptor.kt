/*
 * Attaches a bearer token to each request passing through the chain, preferring the stored token
 * and asking the manager to refresh only when none is usable. If the refresh also gives nothing
 * usable, it builds an empty 403 response itself, so the request never reaches the network.
 */
package auth

import dk.torberel.app.domain.managers.DigstAccessTokenManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Outbound: inject `Authorization: Bearer …`. When no token can be obtained,
 * answers locally with a 403 instead of sending the request.
 */
class TokenInterceptor(
    private val tokenManager: DigstAccessTokenManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val cached = tokenManager.getStoredAccessToken()
        // Null and blank both count as missing, so an empty stored string also triggers a refresh
        // rather than being sent as "Bearer ".
        val token = if (cached.isNullOrBlank()) {
            tokenManager.refreshAndGetAccessToken()
        } else {
            cached
        }
        if (token.isNullOrBlank()) {
            return Response.Builder()
                .request(original)
                .protocol(Protocol.HTTP_1_1)
                .code(403)
                .message("NGDP access token unavailable")
                .body(ByteArray(0).toResponseBody(null))
                .build()
        }
        val req = original.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(req)
    }
}
