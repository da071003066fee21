/*
 * Gson model for a list response: "itemCount" plus PortalFeatureResponse entries under "items",
 * which may be null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfPortalFeatureResponse(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<PortalFeatureResponse>? = null
)
