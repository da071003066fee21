/*
 * Maps a JSON body with "itemCount" and "items" into OrganisationLanguage results; callers must
 * handle a null list.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfOrganisationLanguage(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<OrganisationLanguage>? = null
)
