package app.network.interceptor

import dk.torberel.app.domain.managers.AppStateManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor is responsible for adding the correct authentication to the header of the outgoing request
 */
class AccessTokenInterceptor(private val appStateManager: AppStateManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // Without a login token the request goes out unchanged, keeping any Authorization header
        // set earlier; with one, that header is replaced.
        appStateManager.state?.loginState?.token?.let { token ->
            val tokenRequest = chain.request()
                    .newBuilder()
                    .header("Authorization", "${token.token_type} ${token.access_token}")
                    .build()

            return chain.proceed(tokenRequest)
        } ?: run {
            return chain.proceed(chain.request())
        }

    }
}
