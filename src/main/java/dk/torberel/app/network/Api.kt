/*
 * Declares the Retrofit calls to the main backend, grouped by area: sign-in and user, profile
 * contact details and notifications, consents and campaigns, mail, senders, channels, and the
 * storebox channel. Each method is a suspend function returning a Retrofit Response. A non-2xx
 * status therefore comes back as a Response whose status the caller must check, while network and
 * conversion failures still throw. @Path values fill the path, @Body objects are serialized by the
 * configured converter, and calls typed ResponseBody leave the reply unparsed.
 */
package dk.torberel.app.network

import com.google.gson.JsonObject
import dk.torberel.app.domain.models.SenderCategory
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ChannelFlags
import dk.torberel.app.domain.models.channel.sca.RequestTransactionId
import dk.torberel.app.domain.models.channel.sca.TransactionResponse
import dk.torberel.app.domain.models.channel.storebox.StoreboxCreditCard
import dk.torberel.app.domain.models.channel.storebox.StoreboxProfile
import dk.torberel.app.domain.models.channel.storebox.StoreboxReceipt
import dk.torberel.app.domain.models.channel.storebox.StoreboxReceiptItem
import dk.torberel.app.domain.models.consent.AddressConsent
import dk.torberel.app.domain.models.consent.ConsentSubscription
import dk.torberel.app.domain.models.consent.RegistrationConsent
import dk.torberel.app.domain.models.consent.SetConsentRequest
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.formreply.ReplyForm
import dk.torberel.app.domain.models.formreply.ReplyFormOutput
import dk.torberel.app.domain.models.home.HomeContent
import dk.torberel.app.domain.models.login.ActivationDevice
import dk.torberel.app.domain.models.login.LoginMethodResponse
import dk.torberel.app.domain.models.login.SharedUser
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.message.StorageInfo
import dk.torberel.app.domain.models.mobileaccess.MobileAccess
import dk.torberel.app.domain.models.ngdp.NgdpConsentStatus
import dk.torberel.app.domain.models.ngdp.NgdpCreateUserRequest
import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.torberel.app.domain.models.notification.NotificationSettings
import dk.torberel.app.domain.models.notification.SetRegistrationIdRequest
import dk.torberel.app.domain.models.notification.UpdateNotificationRequest
import dk.torberel.app.domain.models.notification.UpdatePushNotificationRequest
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.domain.models.sender.Registrations
import dk.torberel.app.domain.models.sender.Segment
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.shared.BooleanReply
import dk.torberel.app.domain.models.shared.Link
import dk.torberel.app.domain.models.shared.ResourceLink
import dk.torberel.app.domain.repositories.TorberelMessageReplyRepository
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The main backend, relative to AppConfig's base URL (paths in the style of the upload and channel
 * content URLs that the repositories build by hand: mail/folders/{folderId}/messages, channels/{id}/...).
 * A null query value is left off the request.
 */
interface Api {
    // boot and login
    @GET("login/methods")
    suspend fun getLoginMethod(): Response<LoginMethodResponse>

    /**
     * Reads the signed-in user. getProfile below answers with the same User model, from
     * user/profile.
     */
    @GET("user")
    suspend fun getUser(): Response<User>

    @GET("user/profile")
    suspend fun getProfile(): Response<User>

    /**
     * The body is a raw JsonObject, so the fields sent are whatever the caller builds rather than
     * a fixed model.
     */
    @PUT("user/profile")
    suspend fun updateProfile(@Body user: JsonObject): Response<ResponseBody>

    /**
     * Uses the same path as getUser: POST creates the profile while GET reads it.
     */
    @POST("user")
    suspend fun createUserProfile(@Body user: JsonObject): Response<ResponseBody>

    /**
     * The NGDP variant of profile creation takes a typed request instead of a raw JsonObject.
     */
    @POST("user/ngdp")
    suspend fun createNgdpUserProfile(@Body request: NgdpCreateUserRequest): Response<ResponseBody>

    /**
     * The address goes in the query string, and the answer arrives wrapped in a BooleanReply.
     */
    @GET("user/email/exists")
    suspend fun checkUserEmail(@Query("email") email: String): Response<BooleanReply>

    /**
     * The user id fills the path. With a null deviceId the query is dropped, leaving only
     * user/{userId}.
     */
    @DELETE("user/{userId}")
    suspend fun deleteUser(@Path("userId") userId: String, @Query("deviceId") deviceId: String?): Response<ResponseBody>

    /**
     * brand may be null and is then left off, while email is always sent.
     */
    @POST("user/password/reset")
    suspend fun resetPassword(@Query("brand") brand: String?, @Query("email") email: String): Response<ResponseBody>

    /**
     * user/mobileaccess is read with GET here, enabled with POST and reset with PUT below.
     */
    @GET("user/mobileaccess")
    suspend fun getMobileAccess(): Response<MobileAccess>

    /**
     * This call and the password calls below send the password as a query parameter and leave the
     * reply unparsed.
     */
    @POST("user/mobileaccess")
    suspend fun enableMobileAccess(@Query("password") password: String): Response<ResponseBody>

    @POST("user/mobileaccess/verify")
    suspend fun verifyMobileAccessPassword(@Query("password") password: String): Response<ResponseBody>

    @PUT("user/mobileaccess")
    suspend fun resetMobileAccessPassword(@Query("password") password: String): Response<ResponseBody>

    /**
     * ActivationDevice is serialized as the JSON body, and success shows only in the Response
     * status.
     */
    @POST("user/devices")
    suspend fun activateDevice(@Body device: ActivationDevice): Response<ResponseBody>

    /**
     * The map is serialized as a flat JSON object of string keys and values.
     */
    @POST("user/authenticate")
    suspend fun authenticateCode(@Body code: Map<String, String>): Response<ResponseBody>

    @GET("user/shares")
    suspend fun getAllShares(): Response<List<SharedUser>>

    @GET("resourcelinks")
    suspend fun getResourceLinks(): Response<List<ResourceLink>>

    // profile: contact details, notifications
    @POST("user/email/verify")
    suspend fun verifyEmail(@Query("email") email: String): Response<ResponseBody>

    @POST("user/email/resend")
    suspend fun resendVerificationCode(): Response<ResponseBody>

    @POST("user/mobile/verify")
    suspend fun verifyMobile(@Query("mobile") mobile: String): Response<ResponseBody>

    /**
     * Completes verifyMobile: the same mobile number is sent again together with the code, both as
     * query parameters.
     */
    @POST("user/mobile/confirm")
    suspend fun confirmMobile(@Query("mobile") mobile: String, @Query("code") code: String): Response<ResponseBody>

    /**
     * GET and PUT share user/notifications, but reads return NotificationSettings while updates
     * send an UpdateNotificationRequest.
     */
    @GET("user/notifications")
    suspend fun getUserNotifications(): Response<NotificationSettings>

    @PUT("user/notifications")
    suspend fun updateUserNotifications(@Body request: UpdateNotificationRequest): Response<ResponseBody>

    /**
     * Push settings and the push registration id are updated on sub-paths of their own, each with
     * its own request body.
     */
    @PUT("user/notifications/push")
    suspend fun updateUserPushNotifications(@Body request: UpdatePushNotificationRequest): Response<ResponseBody>

    @PUT("user/notifications/registration")
    suspend fun setRegistrationId(@Body request: SetRegistrationIdRequest): Response<ResponseBody>

    // consents and campaigns
    @GET("campaigns")
    suspend fun getCampaigns(
        @Query("version") version: String,
        @Query("platform") platform: String,
        @Query("osVersion") osVersion: String,
        @Query("deviceModel") deviceModel: String,
        @Query("hasWidget") hasWidget: Boolean?,
        @Query("hasWallet") hasWallet: Boolean?
    ): Response<List<Campaign>>

    /**
     * The campaign id fills the path, and its new state goes as a plain query string.
     */
    @PUT("campaigns/{campaignId}")
    suspend fun campaignInformation(@Path("campaignId") campaignId: String, @Query("state") state: String): Response<ResponseBody>

    /**
     * A POST with neither a body nor query parameters.
     */
    @POST("consents/terms")
    suspend fun termsConsent(): Response<ResponseBody>

    /**
     * consents/address is read with GET, given with POST and withdrawn with DELETE, by the three
     * calls here.
     */
    @GET("consents/address")
    suspend fun getAddressConsent(): Response<AddressConsent>

    @POST("consents/address")
    suspend fun addressConsent(): Response<ResponseBody>

    @DELETE("consents/address")
    suspend fun deleteAddressConsent(): Response<ResponseBody>

    /**
     * Newsletter and NGDP consent share the RegistrationConsent body type.
     */
    @POST("consents/newsletter")
    suspend fun registerNewsLetter(@Body consent: RegistrationConsent): Response<ResponseBody>

    @DELETE("consents/emailcopies")
    suspend fun deleteEmailCopies(): Response<ResponseBody>

    @GET("consents/ngdp")
    suspend fun getNgdpUserConsentStatus(): Response<NgdpConsentStatus>

    @POST("consents/ngdp")
    suspend fun ngdpUserConsent(@Body consent: RegistrationConsent): Response<ResponseBody>

    /**
     * Subscriptions are listed here, and each one is then read, set or deleted by its id in the
     * path.
     */
    @GET("consents/subscriptions")
    suspend fun getConsentSubscriptions(): Response<List<ConsentSubscription>>

    @GET("consents/subscriptions/{id}")
    suspend fun getConsentSubscription(@Path("id") id: String): Response<ConsentSubscription>

    /**
     * Setting a subscription sends a SetConsentRequest body, unlike the bodyless address consent
     * calls.
     */
    @PUT("consents/subscriptions/{id}")
    suspend fun setSubscriptionConsent(@Path("id") id: String, @Body request: SetConsentRequest): Response<ResponseBody>

    @DELETE("consents/subscriptions/{id}")
    suspend fun deleteConsentSubscription(@Path("id") id: String): Response<ResponseBody>

    // mail
    @GET("mail/inbox")
    suspend fun getInbox(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<List<Message.TorberelMessage>>

    /**
     * userId defaults to null and is then left off, so getLatest(0, 20) sends only
     * offset=0&limit=20.
     */
    @GET("mail/latest")
    suspend fun getLatest(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("userId") userId: String? = null): Response<List<Message.TorberelMessage>>

    /**
     * A null acceptPrivateTerms is left off, so the parameter goes out only when the caller gives
     * true or false. The same holds for highlights below.
     */
    @GET("mail/unread")
    suspend fun getUnread(@Query("acceptPrivateTerms") acceptPrivateTerms: Boolean?): Response<List<Message.TorberelMessage>>

    @GET("mail/highlights")
    suspend fun getHighlights(@Query("acceptPrivateTerms") acceptPrivateTerms: Boolean?): Response<List<Message.TorberelMessage>>

    /**
     * Both paging values default to null, so getUploads() with no arguments sends no offset or
     * limit at all.
     */
    @GET("mail/uploads")
    suspend fun getUploads(@Query("offset") offset: Int? = null, @Query("limit") limit: Int? = null): Response<List<Message.TorberelMessage>>

    /**
     * The folder id goes in the path as a string. userId is an Int here and is dropped when null.
     */
    @GET("mail/folders/{folderId}/messages")
    suspend fun getMessages(
        @Path("folderId") folderId: String,
        @Query("userId") userId: Int?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("acceptPrivateTerms") acceptPrivateTerms: Boolean?
    ): Response<List<Message.TorberelMessage>>

    /**
     * Unlike the folder and sender listings, userId is a String here, and the search text and
     * paging values are required.
     */
    @GET("mail/search")
    suspend fun getMessagesBySearch(
        @Query("search") search: String,
        @Query("userId") userId: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<List<Message.TorberelMessage>>

    /**
     * Sender ids are Long in the path, as in the senders calls below.
     */
    @GET("mail/senders/{senderId}/messages")
    suspend fun getMessagesBySender(
        @Path("senderId") senderId: Long,
        @Query("userId") userId: Int?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("acceptPrivateTerms") acceptPrivateTerms: Boolean?
    ): Response<List<Message.TorberelMessage>>

    /**
     * messageId comes before folderId in the parameters, the reverse of the path. Retrofit binds
     * by name, but positional callers must follow this order. The ids are nullable in the
     * signature, yet Retrofit refuses a null path value when it builds the call. A null receipt or
     * acceptPrivateTerms is left off.
     */
    @GET("mail/folders/{folderId}/messages/{messageId}")
    suspend fun getMessage(
        @Path("messageId") messageId: String?,
        @Path("folderId") folderId: String?,
        @Query("userId") userId: Int?,
        @Query("receipt") receipt: Boolean?,
        @Query("acceptPrivateTerms") acceptPrivateTerms: Boolean?
    ): Response<Message.TorberelMessage>

    /**
     * Here folderId comes first, as in the path. The MessagePatch body carries the update, and
     * userId is dropped when null.
     */
    @PATCH("mail/folders/{folderId}/messages/{messageId}")
    suspend fun updateMessage(
        @Path("folderId") folderId: String?,
        @Path("messageId") messageId: String?,
        @Body patch: MessagePatch,
        @Query("userId") userId: Int?
    ): Response<ResponseBody>

    /**
     * Uses the same path as getMessage, told apart by the DELETE verb.
     */
    @DELETE("mail/folders/{folderId}/messages/{messageId}")
    suspend fun deleteMessage(@Path("folderId") folderId: String, @Path("messageId") messageId: String, @Query("userId") userId: Int?): Response<ResponseBody>

    /**
     * Again messageId precedes folderId. The form is read here, and its filled-in ReplyFormOutput
     * is posted to the same path below.
     */
    @GET("mail/folders/{folderId}/messages/{messageId}/replyform")
    suspend fun getMessageReplyForm(@Path("messageId") messageId: String, @Path("folderId") folderId: String): Response<ReplyForm>

    @POST("mail/folders/{folderId}/messages/{messageId}/replyform")
    suspend fun submitMessageReplyForm(@Path("messageId") messageId: String, @Path("folderId") folderId: String, @Body output: ReplyFormOutput): Response<ResponseBody>

    /**
     * POSTs to the message's reply path and parses a DraftResponse, the type nested in
     * TorberelMessageReplyRepository.
     */
    @POST("mail/folders/{folderId}/messages/{messageId}/reply")
    suspend fun createReplyDraft(@Path("folderId") folderId: String, @Path("messageId") messageId: String): Response<TorberelMessageReplyRepository.DraftResponse>

    /**
     * Drafts take folderId as an Int, while message paths take it as a String. The draft id fills
     * the path, and DraftBody is the content.
     */
    @PUT("mail/folders/{folderId}/drafts/{draftId}")
    suspend fun updateReplyDraft(@Path("folderId") folderId: Int, @Path("draftId") draftId: String, @Body body: TorberelMessageReplyRepository.DraftBody): Response<ResponseBody>

    /**
     * Sends the draft named by the folder and draft ids, with no body.
     */
    @POST("mail/folders/{folderId}/drafts/{draftId}/send")
    suspend fun sendReplyDraft(@Path("folderId") folderId: Int, @Path("draftId") draftId: String): Response<ResponseBody>

    /**
     * All three ids fill the path, and Retrofit refuses null path values. actionType is a required
     * query value, and a null senderId is left off.
     */
    @GET("mail/folders/{folderId}/messages/{messageId}/actions/{actionId}")
    suspend fun getMessageAction(
        @Path("folderId") folderId: String?,
        @Path("messageId") messageId: String?,
        @Path("actionId") actionId: String?,
        @Query("actionType") actionType: String,
        @Query("senderId") senderId: String?
    ): Response<Action>

    /**
     * The on flag is always sent, as on=true or on=false.
     */
    @PUT("mail/folders/{folderId}/messages/{messageId}/paymentnotifications")
    suspend fun togglePaymentNotifications(@Path("folderId") folderId: String, @Path("messageId") messageId: String, @Query("on") on: Boolean): Response<ResponseBody>

    /**
     * A null userId drops the query. Folders come back as TorberelFolder models.
     */
    @GET("mail/folders")
    suspend fun getFolders(@Query("userId") userId: Int?): Response<List<TorberelFolder>>

    /**
     * Creating and editing take the same FolderRequest body, and editing names the folder in the
     * path.
     */
    @POST("mail/folders")
    suspend fun createFolder(@Body request: FolderRequest): Response<ResponseBody>

    @PUT("mail/folders/{folderId}")
    suspend fun editFolder(@Path("folderId") folderId: String, @Body request: FolderRequest): Response<ResponseBody>

    @DELETE("mail/folders/{folderId}")
    suspend fun deleteFolder(@Path("folderId") folderId: String): Response<ResponseBody>

    /**
     * Categories come back as plain Folder models, not as TorberelFolder like getFolders.
     */
    @GET("mail/categories")
    suspend fun getMailCategories(@Query("userId") userId: Int?): Response<List<Folder>>

    @GET("mail/storage")
    suspend fun getStorageInfo(): Response<StorageInfo>

    // senders
    @GET("senders/categories")
    suspend fun getSenderCategories(@Query("key") key: String): Response<List<SenderCategory>>

    /**
     * Returns one SenderCategory for the id, where the call above returns a list for a key.
     */
    @GET("senders/categories/{categoryId}")
    suspend fun getSenders(@Path("categoryId") categoryId: Long): Response<SenderCategory>

    /**
     * userId is dropped when null, and senders come back as TorberelSender.
     */
    @GET("senders")
    suspend fun getAllSenders(@Query("userId") userId: Int?): Response<List<Sender.TorberelSender>>

    @GET("senders/{senderId}")
    suspend fun getSender(@Path("senderId") senderId: Long): Response<Sender.TorberelSender>

    @GET("senders/search")
    suspend fun searchSenders(@Query("search") search: String): Response<List<Sender.TorberelSender>>

    @GET("senders/collections")
    suspend fun getCollections(): Response<List<CollectionContainer>>

    /**
     * Registrations come back as one object, while the pending ones come as a CollectionContainer
     * list.
     */
    @GET("senders/registrations")
    suspend fun getRegistrations(): Response<Registrations>

    @GET("senders/registrations/pending")
    suspend fun getPendingRegistrations(): Response<List<CollectionContainer>>

    @GET("senders/segments/{segmentId}")
    suspend fun getSegmentDetail(@Path("segmentId") segmentId: Long): Response<Segment>

    /**
     * The cancel, success and failure URLs all go as required query values, and the reply is
     * parsed into a Link.
     */
    @POST("senders/segments/public")
    suspend fun registerPublicSegment(@Query("cancelUrl") cancelUrl: String, @Query("successUrl") successUrl: String, @Query("failureUrl") failureUrl: String): Response<Link>

    @DELETE("senders/segments/{segmentId}")
    suspend fun unregisterSegment(@Path("segmentId") segmentId: Long): Response<ResponseBody>

    @POST("senders/registrations/private")
    suspend fun registerAllPrivateSenders(): Response<ResponseBody>

    /**
     * Rejecting and registering take the sender id as a Long. Registering POSTs to the
     * registration path and unregistering DELETEs the same path.
     */
    @POST("senders/{senderId}/reject")
    suspend fun rejectSender(@Path("senderId") senderId: Long): Response<ResponseBody>

    @POST("senders/{senderId}/registration")
    suspend fun registerSender(@Path("senderId") senderId: Long): Response<ResponseBody>

    @DELETE("senders/{senderId}/registration")
    suspend fun unregisterSender(@Path("senderId") senderId: Long): Response<ResponseBody>

    /**
     * The SenderGroup body is named with its full package here, and the group's DELETE below sends
     * no body.
     */
    @POST("senders/{senderId}/groups/{groupId}/registration")
    suspend fun registerSenderGroup(@Path("senderId") senderId: Long, @Path("groupId") groupId: Long, @Body senderGroup: dk.torberel.app.domain.models.sender.SenderGroup): Response<ResponseBody>

    @DELETE("senders/{senderId}/groups/{groupId}/registration")
    suspend fun unregisterSenderGroup(@Path("senderId") senderId: Long, @Path("groupId") groupId: Long): Response<ResponseBody>

    // channels and notifications
    @GET("channels")
    suspend fun getChannels(@Query("all") all: Boolean?): Response<List<Channel>>

    /**
     * Channel ids are Int here but Long in getHomeContent.
     */
    @GET("channels/{channelId}")
    suspend fun getChannel(@Path("channelId") channelId: Int): Response<Channel>

    @GET("channels/{channelId}/content/home")
    suspend fun getHomeContent(@Path("channelId") channelId: Long): Response<HomeContent>

    /**
     * notificationId and reference are non-null, so both are always sent, and the reply body is
     * left unparsed.
     */
    @GET("channels/{channelId}/content/open")
    suspend fun getChannelWithRefData(@Path("channelId") channelId: Int, @Query("notificationId") notificationId: String, @Query("reference") reference: String): Response<ResponseBody>

    /**
     * Here the channel id is a String. The RequestTransactionId body is posted and a
     * TransactionResponse is parsed.
     */
    @POST("channels/{channelId}/transactions")
    suspend fun getTransactionId(@Path("channelId") channelId: String, @Body data: RequestTransactionId): Response<TransactionResponse>

    /**
     * Install and uninstall share channels/{channelId}/install, told apart by POST and DELETE.
     */
    @POST("channels/{channelId}/install")
    suspend fun installChannel(@Path("channelId") channelId: Int): Response<ResponseBody>

    @DELETE("channels/{channelId}/install")
    suspend fun uninstallChannel(@Path("channelId") channelId: Int): Response<ResponseBody>

    @PUT("channels/{channelId}/flags")
    suspend fun updateChannelFlags(@Path("channelId") channelId: Int, @Body flags: ChannelFlags): Response<ResponseBody>

    @GET("notifications")
    suspend fun getNotifications(): Response<List<NotificationOverviewItem>>

    @DELETE("notifications/{notificationId}")
    suspend fun deleteNotification(@Path("notificationId") notificationId: String): Response<ResponseBody>

    // storebox channel
    @POST("storebox/account")
    suspend fun createStoreboxAccount(): Response<ResponseBody>

    /**
     * The storebox account is created with POST and its link removed with DELETE, on the same
     * path.
     */
    @DELETE("storebox/account")
    suspend fun deleteStoreboxAccountLink(): Response<ResponseBody>

    /**
     * The body map is sent as a JSON object, and the reply is parsed only into a generic
     * JsonObject, not a model.
     */
    @POST("storebox/account/link")
    suspend fun postLinkStorebox(@Body body: Map<String, String>): Response<JsonObject>

    /**
     * Activation posts a string map as linking does, but leaves the reply unparsed.
     */
    @POST("storebox/account/activate")
    suspend fun postActivateStorebox(@Body body: Map<String, String>): Response<ResponseBody>

    @GET("storebox/profile")
    suspend fun getStoreboxProfile(): Response<StoreboxProfile>

    /**
     * The same StoreboxProfile model is read by GET and written by PUT.
     */
    @PUT("storebox/profile")
    suspend fun putStoreboxProfile(@Body profile: StoreboxProfile): Response<ResponseBody>

    @GET("storebox/cards")
    suspend fun getStoreboxCreditCards(): Response<List<StoreboxCreditCard>>

    @DELETE("storebox/cards/{cardId}")
    suspend fun deleteStoreboxCreditCard(@Path("cardId") cardId: String): Response<ResponseBody>

    /**
     * The receipt id fills the path, and the target folderId goes as a required query value.
     */
    @POST("storebox/receipts/{receiptId}/save")
    suspend fun saveStoreboxReceipt(@Path("receiptId") receiptId: String, @Query("folderId") folderId: String): Response<ResponseBody>

    /**
     * The list holds StoreboxReceiptItem entries, while a single receipt read by id comes back as
     * a StoreboxReceipt.
     */
    @GET("storebox/receipts")
    suspend fun getStoreboxReceipts(): Response<List<StoreboxReceiptItem>>

    @GET("storebox/receipts/{receiptId}")
    suspend fun getStoreboxReceipt(@Path("receiptId") receiptId: String): Response<StoreboxReceipt>

    @DELETE("storebox/receipts/{receiptId}")
    suspend fun deleteStoreboxReceipt(@Path("receiptId") receiptId: String): Response<ResponseBody>
}
