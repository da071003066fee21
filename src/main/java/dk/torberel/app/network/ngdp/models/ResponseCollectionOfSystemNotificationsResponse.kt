/*
 * Gson model for SystemNotificationsResponse results: "itemCount" and a nullable "items" list read
 * from the same JSON object.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfSystemNotificationsResponse(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<SystemNotificationsResponse>? = null
)
