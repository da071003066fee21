/*
 * Holds one country entry that Gson maps by its SerializedName keys.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only id is required, and the three strings default to null.
 */
data class Country(
    @SerializedName("id") val id: Int,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("phoneFormat") val phoneFormat: String? = null,
    @SerializedName("validationMask") val validationMask: String? = null
)
