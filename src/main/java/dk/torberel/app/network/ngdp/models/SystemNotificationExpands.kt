package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

// --- System Notification Messages ---

data class SystemNotificationExpands(
    @SerializedName("messages") val messages: List<SystemNotificationMessage>? = null
)
