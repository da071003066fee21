/*
 * Two Retrofit methods that POST to the same user-token endpoint with the same operation header
 * and read back a GetUsertokenResponseModel. They differ only in whether a SetUserCprRequest body
 * is sent.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.GetUsertokenResponseModel
import dk.torberel.app.network.ngdp.models.SetUserCprRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * These methods are not suspend, so the caller must execute or enqueue the returned Call. The
 * Authorization value is sent exactly as passed, and without a body Retrofit posts an empty one.
 */
interface LoginServiceApi {
    /**
     * Login service
     */
    @POST("/loginservice/v3/connect/usertoken")
    @Headers("X-Operation-ID: LoginService_UserToken", "Content-Type: application/json-patch+json")
    fun getTorberelAccessToken(@Header("Authorization") accesToken: String): Call<GetUsertokenResponseModel>


    /**
     * Login service
     */
    @POST("/loginservice/v3/connect/usertoken")
    @Headers("X-Operation-ID: LoginService_UserToken", "Content-Type: application/json-patch+json")
    fun setUserCpr(@Header("Authorization") accesToken: String, @Body data: SetUserCprRequest): Call<GetUsertokenResponseModel>

}
