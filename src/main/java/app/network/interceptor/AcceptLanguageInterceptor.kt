/*
 * Sets the Accept-Language header of every outgoing request to the appConfig value, replacing any
 * value already present.
 */
package app.network.interceptor

import config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageInterceptor(
    private val appConfig: AppConfig
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val acceptLanguage = appConfig.acceptLanguage
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", acceptLanguage).build())
    }
}
