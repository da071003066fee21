/*
 * One suspend GET for portal features. portalId is optional, and when it is null Retrofit leaves
 * it out of the query string.
 */
package dk.torberel.app.network.ngdp.apis

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FeatureServiceApi {
    /**
     * @param portalId  (optional)
     */
    @GET("/featureservice/v2/portal-features")
    @Headers("X-Operation-ID: FeatureService_GetPortalFeatures")
    suspend fun featureServiceGetPortalFeatures(@Query("portalId") portalId: kotlin.Int? = null): Response<dk.torberel.app.network.ngdp.models.ResponseCollectionOfPortalFeatureResponse>

}
