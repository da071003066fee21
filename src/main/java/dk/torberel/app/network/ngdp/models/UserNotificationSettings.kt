/*
 * Holds a user's notification settings, with separate email and SMS enabled flags.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the update request, every field here is declared non-null with no default.
 */
data class UserNotificationSettings(
    @SerializedName("id") val id: Int,
    @SerializedName("isEmailNotificationEnabled") val isEmailNotificationEnabled: Boolean,
    @SerializedName("userId") val userId: String,
    @SerializedName("isSmsNotificationEnabled") val isSmsNotificationEnabled: Boolean
)
