package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version and introductionCompleted are required. The other fields default to null, so a
 * request can be built without touching any subscription list.
 */
data class UpdateUserNotificationSettingsRequest(
    @c_2("version") val version: Long,
    @c_2("introductionCompleted") val introductionCompleted: Boolean,
    @c_2("optedOutOfNotificationsDateTime") val optedOutOfNotificationsDateTime: String? = null,
    @c_2("smsNotificationSubscription") val smsNotificationSubscription: SmsNotificationSubscription? = null,
    @c_2("emailNotificationSubscriptions") val emailNotificationSubscriptions: List<EmailNotificationSubscription>? = null,
    @c_2("pushNotificationSubscriptions") val pushNotificationSubscriptions: List<PushNotificationSubscription>? = null,
    // Sent empty (null) by the contact-date update, which leaves the profile contact details out
    @c_2("profileContactDetails") val profileContactDetails: Any? = null
)
