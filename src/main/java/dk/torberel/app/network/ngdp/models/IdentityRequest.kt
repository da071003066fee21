package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are required, so every identity carries its type id.
 */
data class IdentityRequest(
    @c_2("identity") val identity: String,
    @c_2("identityTypeId") val identityTypeId: Int
)
