package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * renewPin is always required; pin may be left null.
 */
data class VerifyOrRequestNewPinRequest(
    @field:c_2("renewPin")
    val renewPin: Boolean,
    @field:c_2("pin")
    val pin: String? = null
)
