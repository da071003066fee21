/*
 * One suspend POST that queries user events with a GetEventsQuery JSON body and returns the
 * unparsed ResponseBody, which the caller reads and closes.
 */
package dk.torberel.app.network.ngdp.apis

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EventServiceApi {
    /**
     * Get information about application events for a user.
     */
    @POST("/eventservice/v2/getevents")
    @Headers("X-Operation-ID: EventService_GetEvents", "Content-Type: application/json-patch+json")
    suspend fun eventServiceGetEvents(@Body request: dk.torberel.app.network.ngdp.models.GetEventsQuery): Response<okhttp3.ResponseBody>

}
