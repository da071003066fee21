package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

data class ResponseCollectionOfUserNotificationSettings(
    @c_2("itemCount") val itemCount: Int,
    @c_2("items") val items: List<UserNotificationSettings>? = null
)
