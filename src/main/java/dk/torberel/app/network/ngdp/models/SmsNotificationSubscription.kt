package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

// --- SMS Notification Subscription ---

data class SmsNotificationSubscription(
    @c_2("version") var version: Long,
    @c_2("unlistedNumber") val unlistedNumber: Boolean,
    @c_2("id") val id: String? = null,
    @c_2("mobileNumber") val mobileNumber: String? = null,
    @c_2("verificationTime") val verificationTime: String? = null,
    @c_2("confirmationTime") val confirmationTime: String? = null
)
