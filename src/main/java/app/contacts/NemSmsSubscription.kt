package app.contacts

import com.google.gson.annotations.SerializedName

/**
 * Only mobileNumber is required; the other three properties default to null.
 */
data class NemSmsSubscription(
    /**
     * Unique identifier for the NemSMS subscription.
     */
    @SerializedName("id")
    val id: String? = null,
    /**
     * Mobile phone number for SMS notifications.
     */
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    /**
     * Date and time when the NemSMS contact was confirmed.
     */
    @SerializedName("confirmedDateTime")
    val confirmedDateTime: String? = null,
    /**
     * Date and time when the NemSMS contact was verified.
     */
    @SerializedName("verificationTime")
    val verificationTime: String? = null
)
