package app.contacts

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings here. Only cvrNumber and nemSmsSubscription may be null. Equality and
 * hashCode of this data class fall through to MailboxSubscription's own hand-written overrides.
 */
data class ContactsItem(
    /**
     * CPR number of the citizen.
     */
    @SerializedName("cprNumber")
    val cprNumber: String,
    /**
     * Date and time when the contact was created.
     */
    @SerializedName("createdDate")
    val createdDate: String,
    /**
     * CVR number of the company (if applicable).
     */
    @SerializedName("cvrNumber")
    val cvrNumber: String?,
    /**
     * Whether the contact is eligible for voluntary registration.
     */
    @SerializedName("eligibleForVoluntaryRegistration")
    val eligibleForVoluntaryRegistration: Boolean,
    /**
     * Unique identifier for the contact.
     */
    @SerializedName("id")
    val id: String,
    /**
     * Date and time when the contact was last updated.
     */
    @SerializedName("lastUpdated")
    val lastUpdated: String,
    /**
     * Mailbox subscription information.
     */
    @SerializedName("mailboxSubscription")
    val mailboxSubscription: MailboxSubscription,
    /**
     * NemSMS subscription information.
     */
    @SerializedName("nemSmsSubscription")
    val nemSmsSubscription: NemSmsSubscription?,
    /**
     * Unique identifier for the transaction.
     */
    @SerializedName("transactionId")
    val transactionId: String,
    /**
     * Type of contact.
     */
    @SerializedName("type")
    val type: String,
    /**
     * Version number of the contact.
     */
    @SerializedName("version")
    val version: Int
)
