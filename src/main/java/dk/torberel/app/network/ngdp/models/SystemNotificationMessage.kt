package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

data class SystemNotificationMessage(
    @c_2("language") val language: String? = null,
    @c_2("title") val title: String? = null,
    @c_2("body") val body: String? = null
)
