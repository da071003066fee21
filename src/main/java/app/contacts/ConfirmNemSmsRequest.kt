package app.contacts

import com.google.gson.annotations.SerializedName

/**
 * pin is nullable, while renewPin has no default and must always be given.
 */
data class ConfirmNemSmsRequest(
    /**
     * PIN code used for verification.
     */
    @SerializedName("pin")
    val pin: String?,
    /**
     * Whether to renew the PIN code.
     */
    @SerializedName("renewPin")
    val renewPin: Boolean
)
