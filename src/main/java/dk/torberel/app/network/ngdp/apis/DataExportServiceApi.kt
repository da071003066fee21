/*
 * Retrofit suspend calls for a user data export: sending the request, reading configurations and
 * status, and fetching the archive. Every call returns a raw ResponseBody that the caller parses
 * itself and must close.
 */
package dk.torberel.app.network.ngdp.apis

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DataExportServiceApi {
    /**
     * @param password password for the archive
     * @param token Token for downloading the file
     */
    @GET("/api/v2/dataexportservice/requested-data/zip")
    @Headers("X-Operation-ID: DataExportService_GetRequestedDataArchiveUrl")
    suspend fun dataExportServiceGetRequestedDataArchiveUrl(@Query("password") password: kotlin.String , @Query("token") token: kotlin.String ): Response<okhttp3.ResponseBody>

    /**
     * Sits under /api/v1, while the archive call uses /api/v2.
     */
    @GET("/api/v1/dataexportservice/requested-data/configurations")
    @Headers("X-Operation-ID: DataExportService_GetRequestedDataConfigurations")
    suspend fun dataExportServiceGetRequestedDataConfigurations(): Response<okhttp3.ResponseBody>

    /**
     * userId is a path segment, URL-encoded by Retrofit.
     */
    @GET("/api/v1/dataexportservice/requested-data/{userId}/status")
    @Headers("X-Operation-ID: DataExportService_GetRequestedDataStatus")
    suspend fun dataExportServiceGetRequestedDataStatus(@Path("userId") userId: kotlin.String): Response<okhttp3.ResponseBody>

    /**
     * Has no body parameter, so Retrofit posts an empty body.
     */
    @POST("/api/v1/dataexportservice/requested-data")
    @Headers("X-Operation-ID: DataExportService_SendDataExportRequest")
    suspend fun dataExportServiceSendDataExportRequest(): Response<okhttp3.ResponseBody>

}
