/*
 * Holds the JSON body for updating a user's notification settings. Gson uses the @SerializedName
 * keys as the JSON field names.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version and introductionCompleted have to be given. Every other field defaults to null, so
 * a request can be built that sets only some of the subscriptions.
 */
data class UpdateUserNotificationSettingsRequest(
    @SerializedName("version") val version: Long,
    @SerializedName("introductionCompleted") val introductionCompleted: Boolean,
    @SerializedName("optedOutOfNotificationsDateTime") val optedOutOfNotificationsDateTime: String? = null,
    @SerializedName("smsNotificationSubscription") val smsNotificationSubscription: SmsNotificationSubscription? = null,
    @SerializedName("emailNotificationSubscriptions") val emailNotificationSubscriptions: List<EmailNotificationSubscription>? = null,
    @SerializedName("pushNotificationSubscriptions") val pushNotificationSubscriptions: List<PushNotificationSubscription>? = null,
    // Sent empty (null) by the contact-date update, which leaves the profile contact details out
    @SerializedName("profileContactDetails") val profileContactDetails: Any? = null
)
