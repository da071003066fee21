package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Wraps an optional expire string, serialised under the key expire.
 */
data class SigningRequest(
    @SerializedName("expire") val expire: String? = null
)
