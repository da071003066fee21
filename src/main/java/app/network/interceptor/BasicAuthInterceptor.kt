/*
 * Adds a Basic Authorization header to each outgoing request, choosing one of two fixed encoded
 * credentials by appConfig.isTest; header() replaces any Authorization value the request already
 * carries.
 */
package app.network.interceptor

import config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds basic authentication to the header of the outgoing request
 */
class BasicAuthInterceptor(
    private val appConfig: AppConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val basicAuth = if (appConfig.isTest)
            "ZS1ib2tzLW1vYmlsZTpUZXN0MTIzNA=="
        else
            "ZS1ib2tzLW1vYmlsZTp5MHZLUktvVnZxTyVOM0hCREswVDViYnpxb19lWnNJMA=="


        return chain.proceed(chain.request().newBuilder().header("Authorization", "Basic $basicAuth").build())
    }

    companion object
}
