/*
 * Builds an AlvoToService from a config and an HTTP client by composing two delegates. Request
 * handling goes to one, while setting the current user and handling responses go to the other.
 */
package app.alvoto

import io.ktor.client.HttpClient

/**
 * AlvoTo service
 */
interface AlvoToService : RequestService, SetCurrentUserInteractor, ResponseService {
    companion object {
        operator fun invoke(
            alvoToConfig: AlvoToConfig,
            httpClient: HttpClient
        ): AlvoToService {
            // Both delegates receive the same HttpClient. Only the request side also gets the
            // config.
            val requestService = eu.europa.ec.eudi.alvoto.internal.request.g_2(
                alvoToConfig,
                httpClient
            )
            val responseService = eu.europa.ec.eudi.alvoto.internal.response.e_2(
                httpClient
            )
            // SetCurrentUserInteractor and ResponseService both delegate to one responseService
            // instance, so any state it keeps is shared between those two roles.
            return object : AlvoToService,
                RequestService by requestService,
                SetCurrentUserInteractor by responseService,
                ResponseService by responseService {}
        }
    }
}
