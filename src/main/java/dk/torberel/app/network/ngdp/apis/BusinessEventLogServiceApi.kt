/*
 * Retrofit suspend calls for the business event log: querying activity logs, fetching one log's
 * details, and listing the event types.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.EventType

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface BusinessEventLogServiceApi {
    /**
     * The log query is a POST so that its criteria travel as a JSON body. The reply is a bare list
     * rather than a ResponseCollection wrapper.
     */
    @POST("/businesseventlogservice/v1/activity-logs")
    @Headers("X-Operation-ID: BusinessEventLogService_GetActivityLog", "Content-Type: application/json-patch+json")
    suspend fun businessEventLogServiceGetActivityLog(@Body request: dk.torberel.app.network.ngdp.models.GetActivityLogRequestModel): Response<kotlin.collections.List<dk.torberel.app.network.ngdp.models.ActivityLog>>

    @GET("/businesseventlogservice/v1/activity-logs/{logId}/details")
    @Headers("X-Operation-ID: BusinessEventLogService_GetActivityLogDetails")
    suspend fun businessEventLogServiceGetActivityLogDetails(@Path("logId") logId: kotlin.String): Response<dk.torberel.app.network.ngdp.models.ActivityLogDetails>

    /**
     * Takes no arguments, and like the log query it returns a plain List.
     */
    @GET("/businesseventlogservice/v1/event-types")
    @Headers("X-Operation-ID: BusinessEventLogService_GetActivityLogEventTypes")
    suspend fun businessEventLogServiceGetActivityLogEventTypes(): Response<List<EventType>>

}
