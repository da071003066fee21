/*
 * Declares the Retrofit calls for mailbox messages: creating, reading, listing, updating,
 * deleting, replying to and sending them, plus unread and trashed counts. Most calls put mailbox
 * and message ids in path segments, which Retrofit URL-encodes. Optional filters travel as query
 * parameters and are dropped when null. Calls that post a JSON body carry a Content-Type of
 * application/json-patch+json, which Retrofit applies to the serialized body. Every method returns
 * a Retrofit Response, so callers check isSuccessful and body() themselves.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.BatchResponseOfMessage
import dk.torberel.app.network.ngdp.models.BatchResponseOfUnit
import dk.torberel.app.network.ngdp.models.DeleteMessageRequest
import dk.torberel.app.network.ngdp.models.GetMessagesRequest
import dk.torberel.app.network.ngdp.models.Message
import dk.torberel.app.network.ngdp.models.MessagesResponse
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfUnreadCount
import dk.torberel.app.network.ngdp.models.TrashedUnreadCountResponse
import dk.torberel.app.network.ngdp.models.UpdateMessageAllRequest
import dk.torberel.app.network.ngdp.models.UpdateMessageRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessageServiceApi {
  @POST("/messageservice/v2/{mailboxId}/messages")
  @Headers("X-Operation-ID: MessageService_CreateMessage")
  suspend fun messageServiceCreateMessage(
    @Path("mailboxId") mailboxId: String,
    @Query("languageId") languageId: String,
  ): Response<Message>

  // DELETE with a request body needs the generic @HTTP annotation
  @HTTP(method = "DELETE", path = "/messageservice/v2/{mailboxId}/messages", hasBody = true)
  @Headers("X-Operation-ID: MessageService_DeleteMessages",
      "Content-Type: application/json-patch+json")
  /**
   * Takes the list of messages to delete as the JSON body; the results come back as a
   * BatchResponseOfUnit.
   */
  suspend fun messageServiceDeleteMessages(
    @Path("mailboxId") mailboxId: String,
    @Body messages: List<DeleteMessageRequest?>?,
  ): Response<BatchResponseOfUnit>

  /**
   * Kotlin defaults let callers omit every argument. The null defaults drop mailboxId, groupby and
   * count from the query. read and trashed are non-null, so they are always sent, as false unless
   * given. For example, calling with no arguments requests unreadcount?read=false&trashed=false.
   */
  @GET("/messageservice/v2/messages/unreadcount")
  @Headers("X-Operation-ID: MessageService_GetAllUnreadMessagesCount")
  suspend fun messageServiceGetAllUnreadMessagesCount(
    @Query("mailboxId") mailboxId: String? = null,
    @Query("groupby") groupby: Int? = null,
    @Query("count") count: Int? = null,
    @Query("read") read: Boolean = false,
    @Query("trashed") trashed: Boolean = false,
  ): Response<ResponseCollectionOfUnreadCount>

  /**
   * Shares the request model and response type with messageServiceGetMessages and differs only in
   * the path it posts to.
   */
  @POST("/messageservice/v2/messages/latest_messagelist")
  @Headers("X-Operation-ID: MessageService_GetLatestMessages",
      "Content-Type: application/json-patch+json")
  suspend fun messageServiceGetLatestMessages(
    @Body messageRequest: GetMessagesRequest?,
  ): Response<MessagesResponse>

  /**
   * languageId is non-null here, so it is always sent as a query parameter alongside the two path
   * ids.
   */
  @GET("/messageservice/v2/{mailboxId}/messages/{messageId}")
  @Headers("X-Operation-ID: MessageService_GetMessage")
  suspend fun messageServiceGetMessage(
    @Path("mailboxId") mailboxId: String,
    @Path("messageId") messageId: String,
    @Query("languageId") languageId: String,
  ): Response<Message>

  @POST("/messageservice/v2/messages/messagelist")
  @Headers("X-Operation-ID: MessageService_GetMessages",
      "Content-Type: application/json-patch+json")
  suspend fun messageServiceGetMessages(
    @Body messageRequest: GetMessagesRequest?,
  ): Response<MessagesResponse>

  /**
   * The id list goes in the JSON body, while languageId stays in the query string.
   */
  @POST("/messageservice/v2/{mailboxId}/messages/byids")
  @Headers("X-Operation-ID: MessageService_GetMessagesByIds",
      "Content-Type: application/json-patch+json")
  suspend fun messageServiceGetMessagesByIds(
    @Path("mailboxId") mailboxId: String,
    @Body ids: List<String?>?,
    @Query("languageId") languageId: String,
  ): Response<Message>

  /**
   * Query keys here are capitalised, unlike the lowercase keys of the unread count call, and are
   * sent exactly as written. Nullable filters are dropped when null, and the response body type is
   * itself nullable.
   */
  @GET("/messageservice/v2/messages/trashedcount")
  @Headers("X-Operation-ID: MessageService_GetTrashedMessagesUnreadCount")
  suspend fun messageServiceGetTrashedMessagesUnreadCount(
    @Query("MailboxId") mailboxId: String,
    @Query("Groupby") groupby: Int?,
    @Query("Count") count: Int?,
    @Query("Read") read: Boolean?,
    @Query("Trashed") trashed: Boolean?,
  ): Response<TrashedUnreadCountResponse?>

  /**
   * Neither reply nor send takes a body; only the two path ids choose the message.
   */
  @POST("/messageservice/v2/{mailboxId}/messages/{messageId}/reply")
  @Headers("X-Operation-ID: MessageService_Reply")
  suspend fun messageServiceReply(
    @Path("mailboxId") mailboxId: String,
    @Path("messageId") messageId: String,
  ): Response<Message>

  @POST("/messageservice/v2/{mailboxId}/messages/{messageId}/send")
  @Headers("X-Operation-ID: MessageService_Send")
  suspend fun messageServiceSend(
    @Path("mailboxId") mailboxId: String,
    @Path("messageId") messageId: String,
  ): Response<Message>

  /**
   * Retrofit binds path values by name, so putting messageId before mailboxId in the parameter
   * list does not change the URL. version and languageId go in the query string, and the full
   * message goes in the body.
   */
  @POST("/messageservice/v2/{mailboxId}/messages/{messageId}")
  @Headers("X-Operation-ID: MessageService_UpdateEntireMessage",
      "Content-Type: application/json-patch+json")
  suspend fun messageServiceUpdateEntireMessage(
    @Path("messageId") messageId: String,
    @Path("mailboxId") mailboxId: String,
    @Query("version") version: Long,
    @Body messageAll: UpdateMessageAllRequest?,
    @Query("languageId") languageId: String,
  ): Response<Message>

  /**
   * languageId defaults to null and is then left out of the query string, while the list of
   * updates is sent as the JSON body.
   */
  @POST("/messageservice/v2/{mailboxId}/messages/update")
  @Headers("X-Operation-ID: MessageService_UpdateMessages",
      "Content-Type: application/json-patch+json")
  suspend fun messageServiceUpdateMessages(
    @Path("mailboxId") mailboxId: String,
    @Body messages: List<UpdateMessageRequest?>?,
    @Query("languageId") languageId: String? = null,
  ): Response<BatchResponseOfMessage>
}
