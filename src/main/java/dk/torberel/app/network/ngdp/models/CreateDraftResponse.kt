/*
 * Gson model of the reply to a draft-creation call, holding the draft's message record: mailbox,
 * folder, sender, recipient, state flags, artifacts and reply or forward data.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a default, so it is the one argument the constructor requires. Gson can still
 * leave id null at runtime when the JSON omits it, because it builds instances without calling
 * this constructor.
 */
data class CreateDraftResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("artifacts")
    val artifacts: List<Artifact>? = null,
    @SerializedName("contentData")
    val contentData: ContentData? = null,
    @SerializedName("folderId")
    val folderId: String? = null,
    @SerializedName("forward")
    val forward: Boolean? = null,
    @SerializedName("forwardData")
    val forwardData: ForwardData? = null,
    @SerializedName("legallyNotified")
    val legallyNotified: Boolean? = null,
    @SerializedName("mailboxId")
    val mailboxId: String? = null,
    @SerializedName("messageState")
    val messageState: String? = null,
    @SerializedName("messageType")
    val messageType: String? = null,
    @SerializedName("read")
    val read: Boolean? = null,
    @SerializedName("recipient")
    val recipient: Recipient? = null,
    @SerializedName("reply")
    val reply: Boolean? = null,
    @SerializedName("replyData")
    val replyData: List<ReplyData>? = null,
    @SerializedName("senderId")
    val senderId: String? = null,
    @SerializedName("senderName")
    val senderName: String? = null,
    @SerializedName("senderUserId")
    val senderUserId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("trashed")
    val trashed: Boolean? = null,
    @SerializedName("updatedAtDate")
    val updatedAtDate: String? = null,
    @SerializedName("version")
    val version: Int? = null
)
