/*
 * Holds the JSON reply describing a user: numeric ids for the user, organisation, language,
 * country and accepted terms, plus an optional name, user type and the terms acceptance date as a
 * string.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class GetUserInfoQueryHandlerResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("organisationId")
    val organisationId: Int,
    @SerializedName("languageId")
    val languageId: Int,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("acceptedTermsId")
    val acceptedTermsId: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("userType")
    val userType: String? = null,
    @SerializedName("acceptedTermsDate")
    val acceptedTermsDate: String? = null,
)
