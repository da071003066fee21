package app.contacts

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only mobileNumber is required; the other three properties default to null.
 */
data class NemSmsSubscription(
    /**
     * Unique identifier for the NemSMS subscription.
     */
    @c_2("id")
    val id: String? = null,
    /**
     * Mobile phone number for SMS notifications.
     */
    @c_2("mobileNumber")
    val mobileNumber: String,
    /**
     * Date and time when the NemSMS contact was confirmed.
     */
    @c_2("confirmedDateTime")
    val confirmedDateTime: String? = null,
    /**
     * Date and time when the NemSMS contact was verified.
     */
    @c_2("verificationTime")
    val verificationTime: String? = null
)
