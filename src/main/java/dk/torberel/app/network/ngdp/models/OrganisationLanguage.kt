/*
 * Links a language id to an organisation id under its own integer id, reading the key
 * organisationId.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class OrganisationLanguage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("languageId")
    val languageId: Int,
    @SerializedName("organisationId")
    val organisationId: Int,
)
