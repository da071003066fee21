/*
 * Declares one Retrofit call that forwards messages from a mailbox: it posts a typed request as
 * application/json-patch+json and gets back a batch result.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.BatchResponseOfUnit
import dk.torberel.app.network.ngdp.models.ForwardMessageRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface MessageForwardServiceApi {
  /**
   * Retrofit URL-encodes mailboxId into the path segment.
   */
  @POST("/messageforwardservice/v2/mailboxes/{mailboxId}/message-forward")
  @Headers("X-Operation-ID: MessageForwardService_ForwardMessage",
      "Content-Type: application/json-patch+json")
  suspend fun messageForwardServiceForwardMessage(
    @Path("mailboxId") mailboxId: String,
    @Body request: ForwardMessageRequest?,
  ): Response<BatchResponseOfUnit>
}
