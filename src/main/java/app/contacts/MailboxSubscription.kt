package app.contacts

import com.google.gson.annotations.SerializedName

/**
 * Plain mutable class with hand-written equals, hashCode and toString. Every property has a
 * default, so it can be built with no arguments and filled in afterwards.
 */
class MailboxSubscription {
    /**
     * End time of the mailbox subscription.
     */
    @SerializedName("endTime")
    var endTime: String? = null

    /**
     * Indicates whether the contact is exempt through power of attorney.
     */
    @SerializedName("exemptThroughPowerOfAttorney")
    var exemptThroughPowerOfAttorney: Boolean = false

    /**
     * End date of the exemption period.
     */
    @SerializedName("exemptionEnd")
    var exemptionEnd: String? = null

    /**
     * Start date of the exemption period.
     */
    @SerializedName("exemptionStart")
    var exemptionStart: String? = null

    /**
     * Unique identifier for the mailbox subscription.
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * Public registration status of the mailbox.
     */
    @SerializedName("publicRegistrationStatus")
    var publicRegistrationStatus: String? = null

    /**
     * Current registration status of the mailbox subscription.
     */
    @SerializedName("registrationStatus")
    var registrationStatus: String? = null

    /**
     * Start time of the mailbox subscription.
     */
    @SerializedName("startTime")
    var startTime: String? = null

    /**
     * Version number of the mailbox subscription.
     */
    @SerializedName("version")
    var version: Int = 0

    /**
     * Compares the same nine fields that hashCode combines; add any new field to both so equal
     * objects keep matching hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailboxSubscription) return false
        if (this.endTime != other.endTime) return false
        if (this.exemptThroughPowerOfAttorney != other.exemptThroughPowerOfAttorney) return false
        if (this.exemptionEnd != other.exemptionEnd) return false
        if (this.exemptionStart != other.exemptionStart) return false
        if (this.id != other.id) return false
        if (this.publicRegistrationStatus != other.publicRegistrationStatus) return false
        if (this.registrationStatus != other.registrationStatus) return false
        if (this.startTime != other.startTime) return false
        if (this.version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // Nullable fields used without !! contribute 0 when null, through Kotlin's
        // Any?.hashCode(). Each later step is 31 * result + next, so field order changes the
        // result.
        var result = endTime.hashCode()
        result = 31 * result + exemptThroughPowerOfAttorney.hashCode()
        result = 31 * result + exemptionEnd.hashCode()
        result = 31 * result + exemptionStart.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + publicRegistrationStatus.hashCode()
        result = 31 * result + registrationStatus.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    /**
     * Lists every field, including null ones printed as "null".
     */
    override fun toString(): String {
        return "MailboxSubscription(endTime=$endTime, exemptThroughPowerOfAttorney=$exemptThroughPowerOfAttorney, exemptionEnd=$exemptionEnd, exemptionStart=$exemptionStart, id=$id, publicRegistrationStatus=$publicRegistrationStatus, registrationStatus=$registrationStatus, startTime=$startTime, version=$version)"
    }
}
