/*
 * Holds a user's phone number and country code id for Gson.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * userId is a Long here, while the other user models use String.
 */
data class UserPhoneNumber(
    @SerializedName("userId")val userId: Long,
    @SerializedName("phoneNumber")val phoneNumber: String? = null,
    @SerializedName("countryCodeId") val countryCodeId: Int? = null
)
