/*
 * Declares one Retrofit call that updates subscriptions with a PUT of a typed model, sent as
 * application/json-patch+json and answered with a raw ResponseBody.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.UpdateSubscriptionRequestModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

interface SubscriptionServiceApi {
  @PUT("/subscriptionservice/v2/subscriptions")
  @Headers("X-Operation-ID: SubscriptionService_UpdateSubscription",
      "Content-Type: application/json-patch+json")
  suspend fun subscriptionServiceUpdateSubscription(@Body model: UpdateSubscriptionRequestModel?): Response<ResponseBody>
}
