package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id is required; the other three fields default to null.
 */
data class Country(
    @c_2("id") val id: Int,
    @c_2("countryCode") val countryCode: String? = null,
    @c_2("phoneFormat") val phoneFormat: String? = null,
    @c_2("validationMask") val validationMask: String? = null
)
