/*
 * Declares Retrofit suspend endpoints for the message, artifact, mailbox and notification
 * services. They cover listing, updating, deleting and replying to messages, uploading and sending
 * drafts, reading artifacts and their content, and managing contact details, notification
 * settings, push subscriptions and user roles. Each method returns a Retrofit Response, so callers
 * must check HTTP error statuses themselves, because these statuses do not throw.
 */
package dk.torberel.app.network

import dk.torberel.app.domain.models.message.ngdp.NgdpDeleteMessageResponse
import dk.torberel.app.domain.models.message.ngdp.NgdpMessageResponse
import dk.torberel.app.network.ngdp.models.Access
import dk.torberel.app.network.ngdp.models.CreateDraftResponse
import dk.torberel.app.network.ngdp.models.DeleteMessageRequest
import dk.torberel.app.network.ngdp.models.GetMessagesRequest
import dk.torberel.app.network.ngdp.models.Mailbox
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfArtifact
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfUserNotificationSettings
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfUserRole
import dk.torberel.app.network.ngdp.models.UpdateMessageRequest
import dk.torberel.app.network.ngdp.models.UpdateUserNotificationSettingsRequest
import dk.torberel.app.network.ngdp.models.VerifyOrRequestNewPinRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface NgdpApi {

    /**
     * A path with no leading slash is resolved against the base URL's path. A path starting with
     * '/' resolves from the host root, which drops any path segment of the base URL.
     */
    @POST("messageservice/v2/messages/messagelist")
    suspend fun getMessageList(
      @Body data: GetMessagesRequest,
    ):  Response<NgdpMessageResponse>

    /**
     * Uses the same request and response types as getMessageList, on a separate endpoint.
     */
    @POST("messageservice/v2/messages/latest_messagelist")
    suspend fun getLatestMessages(
        @Body data: GetMessagesRequest
    ): Response<NgdpMessageResponse>

    /**
     * Takes a list, so several messages in one mailbox can be updated in a single request.
     */
    @POST("/messageservice/v2/{mailboxId}/messages/update")
    suspend fun updateMessage(
        @Path("mailboxId") mailboxId: String,
        @Body messages: List<UpdateMessageRequest>
    ): Response<NgdpMessageResponse>

    @HTTP(method = "DELETE", path = "/messageservice/v2/{mailboxId}/messages", hasBody = true)
    suspend fun deleteMessage(
        @Path("mailboxId") mailboxId: String,
        @Body messages: List<DeleteMessageRequest>
    ): Response<NgdpDeleteMessageResponse>

    @POST("messageservice/v2/{mailboxId}/messages/{messageId}/reply")
    suspend fun createReplyDraft(
        @Path("mailboxId") mailboxId: String,
        @Path("messageId") messageId: String,
    ): Response<CreateDraftResponse>

    /**
     * A multipart PUT that uploads the file part as the draft's content. The query version=0 is
     * fixed in the path template, and each id fills one path segment.
     */
    @Multipart
    @PUT("/artifactservice/v2/mailboxes/{mailboxId}/messages/{draftId}/artifacts/{draftArtifactsId}/files/{draftArtifactsFileId}/content?version=0")
    suspend fun updateReplyDraft(
        @Part file: MultipartBody.Part,
        @Path("mailboxId") mailboxId: String,
        @Path("draftId") draftId: String,
        @Path("draftArtifactsId") draftArtifactsId: String,
        @Path("draftArtifactsFileId") draftArtifactsFileId: String,
    ): Response<ResponseBody>

    /**
     * The draft to send is named by its draftId within the given mailbox.
     */
    @POST("messageservice/v2/{mailboxId}/messages/{draftId}/send")
    suspend fun sendDraft(
        @Path("mailboxId") mailboxId: String,
        @Path("draftId") draftId: String,
    ): Response<ResponseBody>

    /**
     * Takes no parameters and returns a collection of notification settings.
     */
    @GET("/notificationservice/v2/user-notification-settings")
    suspend fun getNotificationStatus(
    ): Response<ResponseCollectionOfUserNotificationSettings>

    @GET("/mailboxservice/v2/mailboxes/{mailboxId}")
    suspend fun getNgdpProfile(
        @Path("mailboxId") mailboxId: String
    ): Response<Mailbox>

    /**
     * Sends the update request as the body for one access of a mailbox and gets an Access back.
     */
    @PUT("/mailboxservice/v2/mailboxes/{mailboxId}/accesses/{accessId}")
    suspend fun setNgdpProfileContactDetails(
        @Path("mailboxId") mailboxId: String,
        @Path("accessId") accessId: String,
        @Body access: UpdateUserNotificationSettingsRequest
    ): Response<Access>

    /**
     * Sends the verify request body for one subscription, which is named by its mailbox, access
     * and subscription ids.
     */
    @PUT("/notificationservice/v2/mailboxes/{mailboxId}/accesses/{accessId}/subscriptions/{subscriptionId}/verify")
    suspend fun verifyNgdpContactDetails(
        @Path("mailboxId") mailboxId: String,
        @Path("accessId") accessId: String,
        @Path("subscriptionId") subscriptionId: String,
        @Body data: VerifyOrRequestNewPinRequest
    ): Response<Access>

    /**
     * The Void type means no response body is read, so the outcome shows only in the status.
     */
    @DELETE("/mailboxservice/v2/mailboxes/{mailboxId}/pushnoticiationsubscriptions")
    suspend fun deletePushNotifications(
        @Path("mailboxId") mailboxId: String
    ): Response<Void>

    /**
     * Selects artifacts by query parameters, unlike getMessageContent, which puts its ids in the
     * path.
     */
    @GET("/artifactservice/v2/artifacts")
    suspend fun getMessageArtifacts(
        @Query("mailboxId") mailboxId: String,
        @Query("messageId") messageId: String,
        @Query("languageId") languageId: String,
    ): Response<ResponseCollectionOfArtifact>

    /**
     * The mailbox, message, document and file ids each fill one path segment.
     */
    @GET("/artifactservice/v2/mailboxes/{mailboxId}/messages/{messageId}/artifacts/{documentId}/files/{id}/content")
    suspend fun getMessageContent(
        @Path("mailboxId") mailboxId: String,
        @Path("messageId") messageId: String,
        @Path("documentId") documentId: String,
        @Path("id") id: String
    ): Response<ResponseCollectionOfArtifact>

    /**
     * Takes no parameters and returns a collection of user roles.
     */
    @GET("mailboxservice/v2/user-roles")
    suspend fun getUserRoles(): Response<ResponseCollectionOfUserRole>

}
