/*
 * Gson model of a phone verification: id, confirmation flag and user id are required, while
 * number, country code and the unparsed date string may be missing.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class PhoneVerification(
    @SerializedName("id") val id: Int,
    @SerializedName("isConfirmed") val isConfirmed: Boolean,
    @SerializedName("userId") val userId: String,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("countryCodeId") val countryCodeId: Int? = null,
    @SerializedName("verificationDate") val verificationDate: String? = null
)
