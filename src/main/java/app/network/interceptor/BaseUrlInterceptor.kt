package app.network.interceptor

import config.AppConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Replaces the base url of each request with the one from the app config
 */
class BaseUrlInterceptor(
    private val appConfig: AppConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        // Only the host and scheme is replaced keeping the rest intact
        val newUrl: HttpUrl = request.url.newBuilder()
                .scheme(appConfig.scheme)
                .host(appConfig.host)
                .build()

        // Only scheme and host change, so the path and query of the original url carry over to the
        // new host.
        request = request.newBuilder().url(newUrl).build()
        return chain.proceed(request)

    }
}
