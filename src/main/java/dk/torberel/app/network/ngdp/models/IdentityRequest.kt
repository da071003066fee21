/*
 * Pairs an identity string with an integer type id, read from the JSON keys "identity" and
 * "identityTypeId".
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class IdentityRequest(
    @SerializedName("identity") val identity: String,
    @SerializedName("identityTypeId") val identityTypeId: Int
)
