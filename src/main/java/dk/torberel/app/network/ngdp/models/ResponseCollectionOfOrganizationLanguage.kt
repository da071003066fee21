package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds OrganizationLanguage items, a separate type from OrganisationLanguage, so the two
 * collections are not interchangeable.
 */
data class ResponseCollectionOfOrganizationLanguage(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<OrganizationLanguage>? = null
)
