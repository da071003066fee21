package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

data class SystemNotificationsResponse(
    @c_2("id") val id: String? = null,
    @c_2("expands") val expands: SystemNotificationExpands? = null
)
