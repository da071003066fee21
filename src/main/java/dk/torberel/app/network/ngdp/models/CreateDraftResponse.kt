package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id must be supplied. Every other field is nullable with a null default, so readers must
 * handle each one being absent. updatedAtDate stays a raw String and version an Int?, which leaves
 * any parsing or comparison to callers.
 */
data class CreateDraftResponse(
    @c_2("id")
    val id: String,
    @c_2("artifacts")
    val artifacts: List<Artifact>? = null,
    @c_2("contentData")
    val contentData: ContentData? = null,
    @c_2("folderId")
    val folderId: String? = null,
    @c_2("forward")
    val forward: Boolean? = null,
    @c_2("forwardData")
    val forwardData: ForwardData? = null,
    @c_2("legallyNotified")
    val legallyNotified: Boolean? = null,
    @c_2("mailboxId")
    val mailboxId: String? = null,
    @c_2("messageState")
    val messageState: String? = null,
    @c_2("messageType")
    val messageType: String? = null,
    @c_2("read")
    val read: Boolean? = null,
    @c_2("recipient")
    val recipient: Recipient? = null,
    @c_2("reply")
    val reply: Boolean? = null,
    @c_2("replyData")
    val replyData: List<ReplyData>? = null,
    @c_2("senderId")
    val senderId: String? = null,
    @c_2("senderName")
    val senderName: String? = null,
    @c_2("senderUserId")
    val senderUserId: String? = null,
    @c_2("title")
    val title: String? = null,
    @c_2("trashed")
    val trashed: Boolean? = null,
    @c_2("updatedAtDate")
    val updatedAtDate: String? = null,
    @c_2("version")
    val version: Int? = null
)
