package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as OrganizationLanguage, but its key is spelled organisationId, with an s.
 */
data class OrganisationLanguage(
    @c_2("id")
    val id: Int,
    @c_2("languageId")
    val languageId: Int,
    @c_2("organisationId")
    val organisationId: Int,
)
