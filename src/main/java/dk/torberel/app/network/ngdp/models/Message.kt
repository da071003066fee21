package dk.torberel.app.network.ngdp.models

import java.util.Date
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field except flag is read-only. flag takes part in equals and hashCode, so changing it
 * changes the hash of a Message already held in a hash-based set or map. The five primitive fields
 * and flag have no defaults, so every caller must supply them.
 */
data class Message(
    @field:c_2("version")
    val version: Long,
    @field:c_2("read")
    val read: Boolean,
    @field:c_2("trashed")
    val trashed: Boolean,
    @field:c_2("reply")
    val reply: Boolean,
    @field:c_2("legallyNotified")
    val legallyNotified: Boolean,
    @field:c_2("id")
    val id: String?= null,
    @field:c_2("messageType")
    val messageType: String? = null,
    @field:c_2("messageState")
    val messageState: String? = null,
    @field:c_2("folderId")
    val folderId: String? = null,
    @field:c_2("mailboxId")
    val mailboxId: String? = null,
    @field:c_2("deliveryDate")
    val deliveryDate: String? = null,
    @field:c_2("sentAtDate")
    val sentAtDate: String? = null,
    @field:c_2("updatedAtDate")
    val updatedAtDate: String? = null,
    @field:c_2("title")
    val title: String? = null,
    @field:c_2("senderId")
    val senderId: String? = null,
    @field:c_2("senderUserId")
    val senderUserId: String? = null,
    @field:c_2("senderName")
    val senderName: String? = null,
    @field:c_2("senderOrganisationId")
    val senderOrganisationId: String? = null,
    @field:c_2("replyByDate")
    val replyByDate: Date? = null,
    @field:c_2("note")
    val note: String? = null,
    @field:c_2("legallyNotifiedDateTime")
    val legallyNotifiedDateTime: String? = null,
    @field:c_2("artifacts")
    val artifacts: List<Artifact>? = null,
    @field:c_2("recipient")
    val recipient: Recipient? = null,
    @field:c_2("replyData")
    val replyData: List<ReplyData>? = null,

    @field:c_2("flag") var flag: Boolean
)
