package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three ids are required plain ints with no defaults.
 */
data class SupportedCountryCode(
    @c_2("id") val id: Int,
    @c_2("organisationId") val organisationId: Int,
    @c_2("countryCodeId") val countryCodeId: Int
)
