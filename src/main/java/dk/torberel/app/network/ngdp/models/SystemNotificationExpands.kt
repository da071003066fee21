package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

// --- System Notification Messages ---

data class SystemNotificationExpands(
    @c_2("messages") val messages: List<SystemNotificationMessage>? = null
)
