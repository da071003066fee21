package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * version is the only required field; every other field defaults to null.
 */
data class LegalContact(
    @c_2("version") val version: Long,
    @c_2("id") val id: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("phoneNumber") val phoneNumber: String? = null

)
