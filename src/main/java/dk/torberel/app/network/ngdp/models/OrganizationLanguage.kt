/*
 * Mirrors OrganisationLanguage but maps the JSON key organizationId, so each class matches only
 * its own spelling.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class OrganizationLanguage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("languageId")
    val languageId: Int,
    @SerializedName("organizationId")
    val organizationId: Int,
)
