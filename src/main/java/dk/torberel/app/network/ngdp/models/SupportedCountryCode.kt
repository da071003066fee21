/*
 * Links an organisation id to a country code id, with its own numeric record id.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class SupportedCountryCode(
    @SerializedName("id") val id: Int,
    @SerializedName("organisationId") val organisationId: Int,
    @SerializedName("countryCodeId") val countryCodeId: Int
)
