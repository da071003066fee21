/*
 * Deserializes "itemCount" and a nullable "items" list of PortalSetting entries from a JSON
 * response.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfPortalSetting(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<PortalSetting>? = null
)
