package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields default to null, so either may be set without the other.
 */
data class PhoneNumberCountry(
    @JsonFieldName("phoneNumber") val phoneNumber: String? = null,
    @JsonFieldName("countryCodeId") val countryCodeId: Int? = null
)
