/*
 * Describes the JSON shape of one access record for Gson. The two required values, version and
 * introductionCompleted, come first. Every other field is nullable with a null default, and
 * permissions holds the nested Permission constants.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data
/**
 * Not every parameter has a default, so there is no no-argument constructor, and Gson builds
 * instances without running the constructor: absent keys leave version at 0, introductionCompleted
 * false and the rest null. The two var fields count in equals and hashCode, so reassigning them
 * changes equality.
 */
class Access(
    @SerializedName("version")
    val version: Long,
    @SerializedName("introductionCompleted")
    val introductionCompleted: Boolean,
    /* an identifier of the access */
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("createdDateTime")
    val createdDateTime: String? = null,
    @SerializedName("lastUpdated")
    val lastUpdated: String? = null,
    @SerializedName("accessType")
    val accessType: String? = null,
    @SerializedName("mailboxId")
    val mailboxId: String? = null,
    @SerializedName("identityId")
    val identityId: String? = null,
    /* Optional; has at most one */
    @SerializedName("smsNotificationSubscription")
    var smsNotificationSubscription: SmsNotificationSubscription? = null,
    /* Optional; may contain many elements */
    @SerializedName("emailNotificationSubscriptions")
    var emailNotificationSubscriptions: List<EmailNotificationSubscription>? = null,
    /* Optional; may contain many elements */
    @SerializedName("pushNotificationSubscriptions")
    val pushNotificationSubscriptions: List<PushNotificationSubscription>? = null,
    @SerializedName("privileges")
    val privileges: List<String>? = null,
    @SerializedName("permissions")
    val permissions: List<Permission>? = null
) {
    enum
    /**
     * Gson matches each incoming string to a constant by its SerializedName value, which here
     * equals the constant name. A string with no match becomes a null element in permissions.
     */
    class Permission {
        @SerializedName("FolderExceptDelete")
        FolderExceptDelete,
        @SerializedName("FolderDelete")
        FolderDelete,
        @SerializedName("SetMessageRead")
        SetMessageRead,
        @SerializedName("SetLegallyNotifiedToTrue")
        SetLegallyNotifiedToTrue,
        @SerializedName("MoveMessageBetweenFolders")
        MoveMessageBetweenFolders,
        @SerializedName("MoveMessageToBin")
        MoveMessageToBin,
        @SerializedName("DeleteBin")
        DeleteBin,
        @SerializedName("ForwardToEmail")
        ForwardToEmail,
        @SerializedName("ForwardToNgdpIdentity")
        ForwardToNgdpIdentity,
        @SerializedName("EmailNotification")
        EmailNotification,
        @SerializedName("SmsNotification")
        SmsNotification,
        @SerializedName("SaveDraft")
        SaveDraft,
        @SerializedName("SendMessage")
        SendMessage
    }
}
