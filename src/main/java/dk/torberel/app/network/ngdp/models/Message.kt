/*
 * Holds one message as decoded by Gson: status flags, identifiers, sender details, dates, and
 * nested artifacts, recipient and reply data. Each property's @field:SerializedName ties its
 * backing field to a JSON key. Most dates stay raw strings, so callers must parse them; only
 * replyByDate is a java.util.Date, which Gson's own date handling fills.
 */
package dk.torberel.app.network.ngdp.models

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-arg constructor and Gson builds the object
 * without running this one. Absent booleans and version then become false or 0, and absent
 * nullable keys become null. flag is the only var, so it can be changed after parsing, and that
 * changes equals and hashCode.
 */
data class Message(
    @field:SerializedName("version")
    val version: Long,
    @field:SerializedName("read")
    val read: Boolean,
    @field:SerializedName("trashed")
    val trashed: Boolean,
    @field:SerializedName("reply")
    val reply: Boolean,
    @field:SerializedName("legallyNotified")
    val legallyNotified: Boolean,
    @field:SerializedName("id")
    val id: String?= null,
    @field:SerializedName("messageType")
    val messageType: String? = null,
    @field:SerializedName("messageState")
    val messageState: String? = null,
    @field:SerializedName("folderId")
    val folderId: String? = null,
    @field:SerializedName("mailboxId")
    val mailboxId: String? = null,
    @field:SerializedName("deliveryDate")
    val deliveryDate: String? = null,
    @field:SerializedName("sentAtDate")
    val sentAtDate: String? = null,
    @field:SerializedName("updatedAtDate")
    val updatedAtDate: String? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("senderId")
    val senderId: String? = null,
    @field:SerializedName("senderUserId")
    val senderUserId: String? = null,
    @field:SerializedName("senderName")
    val senderName: String? = null,
    @field:SerializedName("senderOrganisationId")
    val senderOrganisationId: String? = null,
    @field:SerializedName("replyByDate")
    val replyByDate: Date? = null,
    @field:SerializedName("note")
    val note: String? = null,
    @field:SerializedName("legallyNotifiedDateTime")
    val legallyNotifiedDateTime: String? = null,
    @field:SerializedName("artifacts")
    val artifacts: List<Artifact>? = null,
    @field:SerializedName("recipient")
    val recipient: Recipient? = null,
    @field:SerializedName("replyData")
    val replyData: List<ReplyData>? = null,

    @field:SerializedName("flag") var flag: Boolean
)
