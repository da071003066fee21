/*
 * Retrofit calls to the OAuth token endpoint, one to exchange an authorization code and one to
 * refresh an access token. Both return a Call that the caller must execute or enqueue.
 */
package dk.torberel.app.network

import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface DigstApi {
    /**
     * The parameters are sent in the query string, and Retrofit leaves out code_verifier when it
     * is null.
     */
    @POST("auth/v2/oauth/token")
    fun getAccessToken(
        @Query("code") code: String,
        @Query("redirect_uri") redirectUrl: String,
        @Query("code_verifier") code_verificer: String?,
        @Query("grant_type") grantType: String
    ): Call<GetTokenResponseModel>

    /**
     * The fields are sent as a form-encoded request body.
     */
    @POST("auth/v2/oauth/token")
    @FormUrlEncoded
    fun refreshAccessToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String
    ): Call<GetTokenResponseModel>

}
