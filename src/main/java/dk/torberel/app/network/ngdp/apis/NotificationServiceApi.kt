/*
 * Declares Retrofit calls to the notification service: supported country codes, unread system
 * notifications, acknowledging notifications, reading and updating a user's notification settings,
 * and verifying a subscription PIN. The two user-level update calls send untyped maps, which the
 * configured converter turns into JSON objects. The mailbox-scoped calls send typed request models
 * as application/json-patch+json. All four write calls return the raw ResponseBody wrapped in a
 * Retrofit Response.
 */
package dk.torberel.app.network.ngdp.apis

import dk.torberel.app.network.ngdp.models.ResponseCollectionOfSupportedCountryCode
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfSystemNotificationsResponse
import dk.torberel.app.network.ngdp.models.ResponseCollectionOfUserNotificationSettings
import dk.torberel.app.network.ngdp.models.UpdateUserNotificationSettingsRequest
import dk.torberel.app.network.ngdp.models.VerifyOrRequestNewPinRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationServiceApi {
  @GET("/notificationservice/v2/organisation-supported-country-codes")
  @Headers("X-Operation-ID: NotificationService_GetOrganisationSupportedCountryCodes")
  suspend fun notificationServiceGetOrganisationSupportedCountryCodes(): Response<ResponseCollectionOfSupportedCountryCode>

  /**
   * id is dropped from the query string when null.
   */
  @GET("/notificationservice/v2/system-notifications/unread")
  @Headers("X-Operation-ID: NotificationService_GetUnreadSystemNotifications")
  suspend fun notificationServiceGetUnreadSystemNotifications(@Query("id") id: Int?): Response<ResponseCollectionOfSystemNotificationsResponse>

  @GET("/notificationservice/v2/user-notification-settings")
  @Headers("X-Operation-ID: NotificationService_GetUserNotificationSettings")
  suspend fun notificationServiceGetUserNotificationSettings(): Response<ResponseCollectionOfUserNotificationSettings>

  /**
   * The map keys become JSON property names, and the values are serialized by the converter.
   */
  @POST("/notificationservice/v2/system-notification-acknowledges")
  @Headers("X-Operation-ID: NotificationService_UpdateSystemNotificationAcknowledges")
  suspend fun notificationServiceUpdateSystemNotificationAcknowledges(@Body notification: Map<String, Any?>?): Response<ResponseBody>

  /**
   * Unlike the acknowledge call, the settings map here is non-nullable, and no Content-Type header
   * replaces the one the converter sets.
   */
  @PUT("/notificationservice/v2/user-notification-settings")
  @Headers("X-Operation-ID: NotificationService_UpdateUserNotificationSettings")
  suspend fun notificationServiceUpdateUserNotificationSettings(@Body settings: Map<String, Any?>): Response<ResponseBody>

  /**
   * Targets one mailbox access with a typed model, unlike the map-based user-level update above,
   * even though both use the same operation name apart from the 2 suffix.
   */
  @PUT("/notificationservice/v2/mailboxes/{mailboxId}/accesses/{accessId}")
  @Headers("X-Operation-ID: NotificationService_UpdateUserNotificationSettings2",
      "Content-Type: application/json-patch+json")
  suspend fun notificationServiceUpdateUserNotificationSettings2(
    @Path("mailboxId") mailboxId: String,
    @Path("accessId") accessId: String,
    @Body request: UpdateUserNotificationSettingsRequest?,
  ): Response<ResponseBody>

  /**
   * The three path ids identify the subscription, and the typed request model travels as a
   * json-patch body.
   */
  @PUT("/notificationservice/v2/mailboxes/{mailboxId}/accesses/{accessId}/subscriptions/{subscriptionId}/verify")
  @Headers("X-Operation-ID: NotificationService_VerifyOrRequestNewPin",
      "Content-Type: application/json-patch+json")
  suspend fun notificationServiceVerifyOrRequestNewPin(
    @Path("mailboxId") mailboxId: String,
    @Path("accessId") accessId: String,
    @Path("subscriptionId") subscriptionId: String,
    @Body request: VerifyOrRequestNewPinRequest?,
  ): Response<ResponseBody>
}
