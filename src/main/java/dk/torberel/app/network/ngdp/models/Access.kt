package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version and introductionCompleted lack defaults, so every call must pass them; all other
 * properties default to null. equals and hashCode cover every property and compare lists element
 * by element.
 */
data
/**
 * smsNotificationSubscription and emailNotificationSubscriptions are var. Reassigning either
 * changes hashCode, so avoid it while the instance is a hash map key or set member.
 */
class Access(
    @c_2("version")
    val version: Long,
    @c_2("introductionCompleted")
    val introductionCompleted: Boolean,
    /* an identifier of the access */
    @c_2("id")
    val id: String? = null,
    @c_2("transactionId")
    val transactionId: String? = null,
    @c_2("createdDateTime")
    val createdDateTime: String? = null,
    @c_2("lastUpdated")
    val lastUpdated: String? = null,
    @c_2("accessType")
    val accessType: String? = null,
    @c_2("mailboxId")
    val mailboxId: String? = null,
    @c_2("identityId")
    val identityId: String? = null,
    /* Optional; has at most one */
    @c_2("smsNotificationSubscription")
    var smsNotificationSubscription: SmsNotificationSubscription? = null,
    /* Optional; may contain many elements */
    @c_2("emailNotificationSubscriptions")
    var emailNotificationSubscriptions: List<EmailNotificationSubscription>? = null,
    /* Optional; may contain many elements */
    @c_2("pushNotificationSubscriptions")
    val pushNotificationSubscriptions: List<PushNotificationSubscription>? = null,
    @c_2("privileges")
    val privileges: List<String>? = null,
    @c_2("permissions")
    val permissions: List<Permission>? = null
) {
    /**
     * Declaration order sets ordinal and compareTo, so new constants go at the end.
     */
    enum
    class Permission {
        @c_2("FolderExceptDelete")
        FolderExceptDelete,
        @c_2("FolderDelete")
        FolderDelete,
        @c_2("SetMessageRead")
        SetMessageRead,
        @c_2("SetLegallyNotifiedToTrue")
        SetLegallyNotifiedToTrue,
        @c_2("MoveMessageBetweenFolders")
        MoveMessageBetweenFolders,
        @c_2("MoveMessageToBin")
        MoveMessageToBin,
        @c_2("DeleteBin")
        DeleteBin,
        @c_2("ForwardToEmail")
        ForwardToEmail,
        @c_2("ForwardToNgdpIdentity")
        ForwardToNgdpIdentity,
        @c_2("EmailNotification")
        EmailNotification,
        @c_2("SmsNotification")
        SmsNotification,
        @c_2("SaveDraft")
        SaveDraft,
        @c_2("SendMessage")
        SendMessage
    }
}
