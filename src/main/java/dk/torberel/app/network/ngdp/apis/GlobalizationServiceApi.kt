/*
 * One suspend GET that lists languages, wrapped in a ResponseCollectionOfLanguage.
 */
package dk.torberel.app.network.ngdp.apis

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface GlobalizationServiceApi {
    @GET("/globalizationservice/v2/languages")
    @Headers("X-Operation-ID: GlobalizationService_GetLanguages")
    suspend fun globalizationServiceGetLanguages(): Response<dk.torberel.app.network.ngdp.models.ResponseCollectionOfLanguage>

}
