package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is required and none has a default, so both enabled flags must always be given.
 */
data class UserNotificationSettings(
    @c_2("id") val id: Int,
    @c_2("isEmailNotificationEnabled") val isEmailNotificationEnabled: Boolean,
    @c_2("userId") val userId: String,
    @c_2("isSmsNotificationEnabled") val isSmsNotificationEnabled: Boolean
)
