/*
 * Holds one identity record for a user, mapped to and from JSON by Gson.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only identity is optional; it defaults to null when built in code.
 */
data class UserIdentity(
    @SerializedName("userId") val userId: String,
    @SerializedName("organisationId") val organisationId: Int,
    @SerializedName("identityTypeId") val identityTypeId: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("identity") val identity: String? = null
)
