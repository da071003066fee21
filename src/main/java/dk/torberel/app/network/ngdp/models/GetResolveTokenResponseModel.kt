/*
 * Holds the JSON reply of a token-resolving call: whether a user was created, plus optional status
 * and sub.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class GetResolveTokenResponseModel(
    @SerializedName("userWasCreated")
    val userWasCreated: Boolean,
    @SerializedName("userStatus")
    val userStatus: String? = null,
    @SerializedName("sub")
    val sub: String? = null
)
