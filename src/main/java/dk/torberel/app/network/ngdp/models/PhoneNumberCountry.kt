/*
 * Gson model pairing a phone number with a numeric country code id, both optional.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class PhoneNumberCountry(
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("countryCodeId") val countryCodeId: Int? = null
)
