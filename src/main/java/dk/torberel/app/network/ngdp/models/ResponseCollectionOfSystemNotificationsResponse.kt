package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as the other collections here: a required count plus an optional items list.
 */
data class ResponseCollectionOfSystemNotificationsResponse(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<SystemNotificationsResponse>? = null
)
