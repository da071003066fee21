package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * An empty items list and a null items value are unequal under equals.
 */
data class ResponseCollectionOfSenderInformation(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<SenderInformation>? = null
)
