package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * A positive itemCount does not guarantee a list; callers still null-check items.
 */
data class ResponseCollectionOfSenderOrganisation(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<SenderOrganisation>? = null
)
