/*
 * Gson request body holding the renewPin flag and an optional pin, which defaults to null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class VerifyOrRequestNewPinRequest(
    @field:SerializedName("renewPin")
    val renewPin: Boolean,
    @field:SerializedName("pin")
    val pin: String? = null
)
