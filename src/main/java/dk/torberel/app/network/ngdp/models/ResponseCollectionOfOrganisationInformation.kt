/*
 * Holds a JSON response deserialized by Gson: an "itemCount" number and a nullable "items" list of
 * OrganisationInformation entries.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfOrganisationInformation(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<OrganisationInformation>? = null
)
