package app.contacts

import com.google.gson.annotations.SerializedName as c_2

/**
 * Dates stay raw strings here. Only cvrNumber and nemSmsSubscription may be null. Equality and
 * hashCode of this data class fall through to MailboxSubscription's own hand-written overrides.
 */
data class ContactsItem(
    /**
     * CPR number of the citizen.
     */
    @c_2("cprNumber")
    val cprNumber: String,
    /**
     * Date and time when the contact was created.
     */
    @c_2("createdDate")
    val createdDate: String,
    /**
     * CVR number of the company (if applicable).
     */
    @c_2("cvrNumber")
    val cvrNumber: String?,
    /**
     * Whether the contact is eligible for voluntary registration.
     */
    @c_2("eligibleForVoluntaryRegistration")
    val eligibleForVoluntaryRegistration: Boolean,
    /**
     * Unique identifier for the contact.
     */
    @c_2("id")
    val id: String,
    /**
     * Date and time when the contact was last updated.
     */
    @c_2("lastUpdated")
    val lastUpdated: String,
    /**
     * Mailbox subscription information.
     */
    @c_2("mailboxSubscription")
    val mailboxSubscription: MailboxSubscription,
    /**
     * NemSMS subscription information.
     */
    @c_2("nemSmsSubscription")
    val nemSmsSubscription: NemSmsSubscription?,
    /**
     * Unique identifier for the transaction.
     */
    @c_2("transactionId")
    val transactionId: String,
    /**
     * Type of contact.
     */
    @c_2("type")
    val type: String,
    /**
     * Version number of the contact.
     */
    @c_2("version")
    val version: Int
)
