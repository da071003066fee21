package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as OrganisationLanguage, but its key is spelled organizationId, with a z.
 */
data class OrganizationLanguage(
    @c_2("id")
    val id: Int,
    @c_2("languageId")
    val languageId: Int,
    @c_2("organizationId")
    val organizationId: Int,
)
