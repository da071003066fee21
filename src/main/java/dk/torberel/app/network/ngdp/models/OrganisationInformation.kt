package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, and policyUrl is annotated with the key privacyPolicyUrl.
 */
data class OrganisationInformation(
    @c_2("name")
    val name: String? = null,
    @c_2("id")
    val id: String? = null,
    @c_2("cvrNumber")
    val cvrNumber: String? = null,
    @c_2("privacyPolicyUrl")
    val policyUrl: String? = null,
    @c_2("version")
    val version: String? = null,
)
