/*
 * Carries OrganizationLanguage results from JSON keys "itemCount" and "items"; the list stays null
 * when the response omits it.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class ResponseCollectionOfOrganizationLanguage(
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("items")
    val items: List<OrganizationLanguage>? = null
)
