/*
 * Holds one identity's access to a mailbox as plain data: a required version and introduction
 * flag, optional ids and string timestamps, notification subscriptions per channel, and granted
 * permissions.
 */
package dk.torberel.app.domain.models.mailbox

/**
 * All fields except version and introductionCompleted default to null, so a partly filled instance
 * can be built; the two var subscription fields can be replaced after creation, which changes what
 * equals and hashCode return.
 */
data class MailboxAccess(
    val version: Long,
    val introductionCompleted: Boolean,

    val id: String? = null,
    val transactionId: String? = null,
    val createdDateTime: String? = null,
    val lastUpdated: String? = null,
    val accessType: String? = null,
    val mailboxId: String? = null,
    val identityId: String? = null,

    var smsNotificationSubscription: SmsNotificationSubscription? = null,
    var emailNotificationSubscriptions: List<EmailNotificationSubscription>? = null,
    val pushNotificationSubscriptions: List<PushNotificationSubscription>? = null,
    val privileges: List<String>? = null,
    val permissions: List<Permission>? = null
)
{
    /**
     * Here version is var, unlike in PushNotificationSubscription, so it can be changed in place.
     */
    data class SmsNotificationSubscription(
        var version: Long,

        val unlistedNumber: Boolean,

        val id: String? = null,
        val mobileNumber: String? = null,
        val verificationTime: String? = null,
        val confirmationTime: String? = null
    )

    data class EmailNotificationSubscription(
        var version: Long,

        val id: String? = null,
        val email: String? = null,
        val verificationTime: String? = null,
        val confirmationTime: String? = null
    )

    data class PushNotificationSubscription(
        val version: Long,

        val id: String? = null,
        val providerType: String? = null,
        val deviceId: String? = null,
        val deviceToken: String? = null,
        val instanceId: String? = null,
        val tenantId: String? = null
    )

    /**
     * Each constant's name() is its exact spelling, so renaming one changes the string that
     * valueOf expects.
     */
    enum class Permission {
        FolderExceptDelete,
        FolderDelete,
        SetMessageRead,
        SetLegallyNotifiedToTrue,
        MoveMessageBetweenFolders,
        MoveMessageToBin,
        DeleteBin,
        ForwardToEmail,
        ForwardToNgdpIdentity,
        EmailNotification,
        SmsNotification,
        SaveDraft,
        SendMessage
    }
}
