/*
 * Declares Retrofit calls to the user service that fetch a user's info, update a user, and request
 * the user's deletion, each keyed by the user id in the path.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.GetUserInfoQueryHandlerResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserServiceApi {
  @POST("/userservice/v2/user-status/{userId}/request-deletion")
  @Headers("X-Operation-ID: UserService_RequestDeletion")
  suspend fun userServiceRequestDeletion(@Path("userId") userId: String): Response<ResponseBody>

  @GET("/userservice/v2/users/{userId}")
  @Headers("X-Operation-ID: UserService_GetUserInfo")
  suspend fun userServiceGetUserInfo(@Path("userId") userId: String): Response<GetUserInfoQueryHandlerResponse>

  /**
   * The update has no body, and every field travels in the query string under a capitalised key.
   * Name is always sent, and the nullable ids are omitted when null. A call that gives only a name
   * therefore sends just the Name parameter.
   */
  @POST("/userservice/v2/users/{userId}/update")
  @Headers("X-Operation-ID: UserService_UpdateUser")
  suspend fun userServiceUpdateUser(
    @Path("userId") userId: String,
    @Query("AcceptedTermsId") acceptedTermsId: Int?,
    @Query("Name") name: String,
    @Query("LanguageId") languageId: Int?,
    @Query("CountryId") countryId: Int?,
  ): Response<ResponseBody>
}
