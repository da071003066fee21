package app.contacts

import com.google.gson.annotations.SerializedName as c_2

/**
 * pin is nullable, while renewPin has no default and must always be given.
 */
data class ConfirmNemSmsRequest(
    /**
     * PIN code used for verification.
     */
    @c_2("pin")
    val pin: String?,
    /**
     * Whether to renew the PIN code.
     */
    @c_2("renewPin")
    val renewPin: Boolean
)
