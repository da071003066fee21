package dk.torberel.app.domain.models.notification

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Property names differ from the JSON keys, and every channel defaults to false.
 */
data class NotificationSettings(
    @field:JsonFieldName("email") var emailEnabled: Boolean = false,
    @field:JsonFieldName("sms") var smsEnabled: Boolean = false,
    @field:JsonFieldName("push") var pushEnabled: Boolean = false
)
