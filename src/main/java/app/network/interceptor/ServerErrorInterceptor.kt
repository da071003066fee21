/*
 * Throws a ServerErrorException when an unsuccessful response's body parses as a ServerError with
 * an id; every other response, including error bodies that fail to parse, is returned unchanged.
 */
package app.network.interceptor

import com.google.gson.Gson
import dk.torberel.app.domain.models.protocol.ServerError
import errors.ServerErrorException
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Catches server errors sent from the server
 */
class ServerErrorInterceptor(
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            // Lets parse the error body to see if we can find a server error response
            val stringBody = response.peekBody(16 * 1024).string()
            try {
                // Gson returns null for an empty body, so the copy call then throws; the catch
                // below logs that and lets the response through.
                val serverError: ServerError? = gson.fromJson(stringBody, ServerError::class.java).copy(
                    responseCode = response.code
                )

                if (serverError?.id != null) {
                    Logger.instance.log("server error json : $serverError")
                    // Closed here because the response is not returned once the exception is
                    // thrown.
                    response.close()
                    throw ServerErrorException(serverError)
                }

            } catch (t: Throwable) {
                // The exception thrown above lands in this catch too, so it is rethrown rather
                // than logged and swallowed.
                if(t is ServerErrorException || t.cause is ServerErrorException){
                    Logger.instance.log("Rethrowing ServerErrorException - $t")
                    throw t
                }else{
                    Logger.instance.log("Could not parse a ServerError passing through body")
                    Logger.instance.logError(t)
                }
            }
        }
        return response
    }
}
