/*
 * Retrofit endpoint that fetches the current operation status, resolved against the base URL's
 * path.
 */
package dk.torberel.app.network

import dk.torberel.app.domain.models.operationstatus.OperationStatus
import retrofit2.Response
import retrofit2.http.GET

interface OperationIssuesApi {
    @GET("torberel/status")
    suspend fun getOperationStatus(): Response<OperationStatus>
}
