package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

// --- SMS Notification Subscription ---

data class SmsNotificationSubscription(
    @SerializedName("version") var version: Long,
    @SerializedName("unlistedNumber") val unlistedNumber: Boolean,
    @SerializedName("id") val id: String? = null,
    @SerializedName("mobileNumber") val mobileNumber: String? = null,
    @SerializedName("verificationTime") val verificationTime: String? = null,
    @SerializedName("confirmationTime") val confirmationTime: String? = null
)
