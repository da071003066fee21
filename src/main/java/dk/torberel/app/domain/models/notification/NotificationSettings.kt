/*
 * Holds email, SMS and push notification flags, which Gson maps to the JSON keys email, sms and
 * push.
 */
package dk.torberel.app.domain.models.notification

import com.google.gson.annotations.SerializedName

data class NotificationSettings(
    @field:SerializedName("email") var emailEnabled: Boolean = false,
    @field:SerializedName("sms") var smsEnabled: Boolean = false,
    @field:SerializedName("push") var pushEnabled: Boolean = false
)
