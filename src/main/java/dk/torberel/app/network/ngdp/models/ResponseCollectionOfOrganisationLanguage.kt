package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * items defaults to null, so callers must handle null as well as an empty list.
 */
data class ResponseCollectionOfOrganisationLanguage(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<OrganisationLanguage>? = null
)
