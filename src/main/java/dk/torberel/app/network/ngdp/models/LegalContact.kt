/*
 * Gson model of a contact: a numeric version plus an optional id, name, email and phone number,
 * where only version is non-nullable.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class LegalContact(
    @SerializedName("version") val version: Long,
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null

)
