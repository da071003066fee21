/*
 * Declares Retrofit calls to the user identity service: listing a user's identities, looking up
 * one identity by user id and identity type, and looking up a user id from a request model. The
 * first two are GETs that send only query parameters. The third posts a JSON body and returns the
 * raw ResponseBody, leaving parsing to the caller.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.GetIdentitiesQueryHandlerResponse
import dk.torberel.app.network.ngdp.models.LookupIdentityRequestModel
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfUserIdentity
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UserIdentityServiceApi {
  @GET("/useridentityservice/v2/user-identities")
  @Headers("X-Operation-ID: UserIdentityService_GetUserIdentities")
  suspend fun userIdentityServiceGetUserIdentities(@Query("userId") userId: String): Response<ResponseCollectionOfUserIdentity>

  /**
   * userId is always sent, while identityTypeId is dropped from the query string when null.
   */
  @GET("/useridentityservice/v2/user-identities/look-up-identity")
  @Headers("X-Operation-ID: UserIdentityService_LookupIdentity")
  suspend fun userIdentityServiceLookupIdentity(
    @Query("userId") userId: String,
    @Query("identityTypeId") identityTypeId: Int?,
  ): Response<GetIdentitiesQueryHandlerResponse>

  /**
   * The response is not parsed into a model, so the caller reads the ResponseBody and must close
   * it.
   */
  @POST("/useridentityservice/v2/user-identities/look-up")
  @Headers("X-Operation-ID: UserIdentityService_LookupUserId",
      "Content-Type: application/json-patch+json")
  suspend fun userIdentityServiceLookupUserId(@Body request: LookupIdentityRequestModel?): Response<ResponseBody>
}
