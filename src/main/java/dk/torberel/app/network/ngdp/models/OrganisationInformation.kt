/*
 * Carries basic organisation details as optional strings, each null by default.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key privacyPolicyUrl is read into the property policyUrl.
 */
data class OrganisationInformation(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("cvrNumber")
    val cvrNumber: String? = null,
    @SerializedName("privacyPolicyUrl")
    val policyUrl: String? = null,
    @SerializedName("version")
    val version: String? = null,
)
