/*
 * Declares Retrofit calls that download images from the static resource service, either all images
 * of an organisation or one image by id, using numeric ids in the path.
 */
package dk.torberel.app.network.ngdp.apis

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface StaticResourceServiceApi {
  /**
   * Both calls return the raw ResponseBody, which the caller must read and then close to release
   * the connection.
   */
  @GET("/staticresourceservice/v1/organisations/{organisationId}/images")
  @Headers("X-Operation-ID: StaticResourceService_GetImages")
  suspend fun staticResourceServiceGetImages(@Path("organisationId") organisationId: Int): Response<ResponseBody>

  @GET("/staticresourceservice/v1/images/{imageId}")
  @Headers("X-Operation-ID: StaticResourceService_GetImageById")
  suspend fun staticResourceServiceGetImageById(@Path("imageId") imageId: Int): Response<ResponseBody>
}
