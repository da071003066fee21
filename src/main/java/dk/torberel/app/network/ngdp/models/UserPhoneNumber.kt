package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * userId is a Long here, not the String used in the other models.
 */
data class UserPhoneNumber(
    @c_2("userId")val userId: Long,
    @c_2("phoneNumber")val phoneNumber: String? = null,
    @c_2("countryCodeId") val countryCodeId: Int? = null
)
