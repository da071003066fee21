/*
 * Collection reply of UserRole items; a missing itemCount reads as 0, missing items as null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfUserRole(
    @SerializedName("itemCount") val itemCount: Int,
    @SerializedName("items") val items: List<UserRole>? = null
)
