/*
 * Maps JSON keys "itemCount" and "items" to SenderOrganisation results; a missing "items" key
 * leaves the list null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfSenderOrganisation(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<SenderOrganisation>? = null
)
