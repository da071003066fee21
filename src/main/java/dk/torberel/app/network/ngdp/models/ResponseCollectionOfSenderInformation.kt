/*
 * Holds SenderInformation results parsed by Gson from "items", alongside the "itemCount" number;
 * the list can be null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfSenderInformation(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<SenderInformation>? = null
)
