package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * itemCount is stored apart from items; nothing checks that it equals items.size.
 */
data class ResponseCollectionOfOrganisationInformation(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<OrganisationInformation>? = null
)
