/*
 * Carries SupportedCountryCode entries under "items" with an "itemCount" number; callers must
 * handle a null list.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfSupportedCountryCode(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<SupportedCountryCode>? = null
)
