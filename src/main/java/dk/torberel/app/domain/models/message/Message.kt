/*
 * Models a mailbox message that comes in two shapes, TorberelMessage and NgdpMessage, behind one
 * sealed base. Callers can read id, title, sender, folder, read state, flag and status without
 * knowing which shape they hold. Each computed property in the base dispatches with a when over
 * the two subclasses, and maps or defaults any field the other shape lacks. Both subclasses are
 * mutable data classes that implement Parcelable by hand. writeToParcel writes fields in a fixed
 * sequence, and the nested Creator, exposed through a static CREATOR field, must read them back in
 * exactly that sequence.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcel
import android.os.Parcelable
import app.presentation.common.isValidDateOfBirth
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.domain.models.message.payment.Payment
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.shared.Link
import dk.torberel.app.domain.models.shared.Status
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Because the class is sealed, every when used as an expression below must cover both subclasses;
 * adding a third subclass makes those getters fail to compile until each one handles it.
 */
sealed class Message : Parcelable {
    /*************************************************************************************************************
    Computed properties
     *************************************************************************************************************/

    /* Returns the id of the message */
    val messageId: String
        get() {
            return when (this) {
                is TorberelMessage -> this.id
                is NgdpMessage -> this.id
            }
        }

    /* Whether or not the message is locked. */
    val isMessageLocked: Boolean
        get() {
            // An torberel message counts as locked only when its id is "0". A promulgation ngdp
            // message stays locked until it has been legally notified.
            return when (this) {
                is TorberelMessage -> messageId == "0"
                is NgdpMessage -> !this.legallyNotified && this.isPromulgationMsg
            }
        }

    /* Whether or not this message is a promulgation message */
    val isPromulgationMsg: Boolean
        get() {
            // A null messageType compares unequal to the literal, so such a message is not a
            // promulgation message and, through isMessageLocked, is not locked either.
            return when (this) {
                is TorberelMessage -> false
                is NgdpMessage -> this.messageType == "LEGAL_NOTIFICATION"
            }
        }

    /* Whether or not this message is unread */
    var isMessageUnread: Boolean
        get() {
            // The two shapes store opposite flags: TorberelMessage keeps unread while NgdpMessage
            // keeps read, so the NgdpMessage branch negates.
            return when (this) {
                is TorberelMessage -> this.unread
                is NgdpMessage -> !this.read
            }
        }
        set(value) {
            // The setter also inverts for NgdpMessage: setting isMessageUnread to true stores read
            // = false, and the getter then returns !false = true.
            when (this) {
                is TorberelMessage -> this.unread = value
                is NgdpMessage -> this.read = !value
            }
        }

    /* Whether or not the message have a reply form */
    val hasReplyForm: Boolean
        get() {
            // Only TorberelMessage can carry a reply form; NgdpMessage signals a required reply
            // through its reply field instead, which effectiveReplyType reads.
            return when (this) {
                is TorberelMessage -> this.replyForm != null
                is NgdpMessage -> false
            }
        }

    /* Whether or not the message have one or more attachments */
    val hasAttachments: Boolean
        get() {
            // For NgdpMessage the first artifact is the main one (see ngdpMainArtifact), so only
            // extra entries count: one artifact gives false, three give true. TorberelMessage
            // relies on numberOfAttachments, not on the attachments list.
            return when (this) {
                is TorberelMessage -> numberOfAttachments > 0
                is NgdpMessage -> artifacts.size > 1
            }
        }

    /* Returns sender logo url if available */
    val senderLogo: String?
        get() {
            // For NgdpMessage the stored logo id is returned as it is; no URL is built from it
            // here.
            return when (this) {
                is TorberelMessage -> this.sender?.senderLogo?.url
                is NgdpMessage -> this.senderLogoId
            }
        }

    /* Returns square sender logo url if available */
    val squareSenderLogo: String?
        get() {
            // For NgdpMessage the result depends on isValidDateOfBirth(senderId): a URL built from
            // senderId when that holds, otherwise an empty string rather than null, so a null
            // check alone does not detect a missing logo.
            return when (this) {
                is TorberelMessage -> this.sender?.getLogoUrl()
                is NgdpMessage -> if (isValidDateOfBirth(senderId)) "https://m.mailbox.example/app/image2.ashx?cvr=$senderId" else ""
            }
        }

    /* Returns legallyNotifiedDateTime for ngdp messages and null for torberel messages */
    val legallyNotifiedDate: String?
        get() {
            return when (this) {
                is TorberelMessage -> null
                is NgdpMessage -> this.legallyNotifiedDateTime
            }
        }

    /* Whether or not this message is uploaded by the user */
    val isMessageUploadedByUser: Boolean
        get() {
            return when (this) {
                is TorberelMessage -> this.type == MessageType.UPLOAD
                is NgdpMessage -> false
            }
        }

    /* Returns sender name based on implementation */
    val msgSenderName: String
        get() {
            // Falls back to an empty string when the torberel sender is missing.
            return when (this) {
                is TorberelMessage -> this.sender?.senderName ?: ""
                is NgdpMessage -> this.senderName
            }
        }

    /* Returns note based on implementation */
    val msgNote: String?
        get() {
            return when (this) {
                is TorberelMessage -> this.note
                is NgdpMessage -> this.note
            }
        }

    /* Returns title/subject based on implementation */
    val msgTitle: String
        get() {
            // subject and title are both non-null constructor parameters, so the result is never
            // null.
            return when (this) {
                is TorberelMessage -> this.subject
                is NgdpMessage -> this.title
            }
        }

    /* Whether or not the ngdp message has artifacts to offer message actions for; always false for torberel messages */
    @Suppress("unused")
    val ngdpMainArtifactHasMessageActions: Boolean
        get() {
            // Counts every artifact, including the main one, so a single artifact is enough here,
            // whereas hasAttachments needs more than one.
            return when (this) {
                is TorberelMessage -> false
                is NgdpMessage -> this.artifacts.size > 0
            }
        }

    /* Returns the folder id
 * */
    var folderId: String
        get() {
            // TorberelMessage prefers the folder object's id, then the serialized fId, then an
            // empty string; for example, folder null and fId "7" gives "7". NgdpMessage returns
            // its non-null fId.
            return when (this) {
                is TorberelMessage -> this.folder?.id ?: this.fId ?: ""
                is NgdpMessage -> {
                    try {
                        this.fId
                    } catch (e: Exception) {
                        "0"
                    }
                }
            }
        }
        set(value) {
            // Only fId is changed. For an torberel message with a non-null folder, the getter keeps
            // returning folder.id after this setter runs.
            when (this) {
                is TorberelMessage -> this.fId = value
                is NgdpMessage -> this.fId = value
            }
        }

    /* Returns a NgdpArtifact representing the main artifact (the message) */
    val ngdpMainArtifact: NgdpArtifact?
        get() {
            // Also returns null for an NgdpMessage whose artifact list is empty.
            return when (this) {
                is TorberelMessage -> null
                is NgdpMessage -> this.artifacts.firstOrNull()
            }
        }

    /* Returns boolean to determine if this message is a upload */
    val isUpload: Boolean
        get() {
            // Gives the same result as isMessageUploadedByUser; a null type is not UPLOAD, so it
            // yields false.
            return when (this) {
                is TorberelMessage -> this.type == MessageType.UPLOAD
                is NgdpMessage -> false
            }
        }

    /* Whether or not the status of an torberel message is marked as important */
    val statusImportant: Boolean
        get() {
            // Returns false when an torberel message has no status.
            return when (this) {
                is TorberelMessage -> {
                    // status is a mutable property, so Kotlin cannot smart-cast it after the null
                    // check, and the !! on the next line is needed; the result matches
                    // status?.important == true.
                    if (this.status != null) {
                        this.status!!.important
                    } else false
                }
                is NgdpMessage -> {
                    false
                }
            }
        }

    /**
     * Only TorberelMessage carries status text; the result is null when its status is missing and
     * always null for NgdpMessage.
     */
    val statusText: String?
        get() {
            return when (this) {
                is TorberelMessage -> {
                    this.status?.text
                }
                is NgdpMessage -> {
                    null
                }
            }
        }

    val statusTitle: String?
        get() {
            return when (this) {
                is TorberelMessage -> {
                    this.status?.title
                }
                is NgdpMessage -> {
                    null
                }
            }
        }

    /**
     * Unlike statusText and statusTitle, the NgdpMessage branch yields 0 instead of null, while a
     * TorberelMessage without a status yields null, so callers can see two different values for no
     * status.
     */
    val statusType: Int?
        get() {
            return when (this) {
                is TorberelMessage -> {
                    this.status?.type
                }
                is NgdpMessage -> {
                    0
                }
            }
        }

    /* Returns the reply type: 2 when an torberel message has a reply form, otherwise the type of its reply status
* (0 when missing); for ngdp messages 1 when a reply is required, otherwise 0
* */
    val effectiveReplyType: Int
        get() {
            // Example: a TorberelMessage with no replyForm and a replyStatus whose type is 3 gives
            // 3; once replyForm is set it gives 2 whatever replyStatus holds.
            return when (this) {
                is TorberelMessage -> if (this.replyForm != null) 2 else this.replyStatus?.type ?: 0
                is NgdpMessage -> if (this.reply) 1 else 0
            }
        }

    /**
     * Initialized once in the base class and never assigned, so every message reports an empty
     * subtitle. It sits outside both constructors, so it takes no part in data class equals, copy
     * or parceling.
     */
    val msgSubTitle: String = ""

    /**
     * Both shapes store flag directly, so the getter and setter pass the value through unchanged;
     * TorberelMessage defaults it to true when the caller does not supply it.
     */
    var isFlagged: Boolean
        get() {
            return when (this) {
                is TorberelMessage -> this.flag
                is NgdpMessage -> this.flag
            }
        }
        set(value) {
            when (this) {
                is TorberelMessage -> this.flag = value
                is NgdpMessage -> this.flag = value
            }
        }

    /*************************************************************************************************************
    TorberelMessage
     *************************************************************************************************************/

    @Suppress("unused")
    data class TorberelMessage(
        var id: String,
        var subject: String,
        var content: Content? = null,
        var unread: Boolean,
        var sender: Sender.TorberelSender? = null,
        var recipient: Sender.TorberelSender? = null,
        var folder: TorberelFolder? = null,
        @field:SerializedName("folderId")
        var fId: String? = null,
        var attachments: List<Content>? = null,
        var numberOfAttachments: Int = 0,
        var received: Date,
        var sign: Sign? = null,
        var status: Status? = null,
        @field:SerializedName("Note")
        var note: String? = "",
        var type: MessageType? = MessageType.RECEIVED,
        @field:SerializedName("locked")
        var lockStatus: Status? = null,
        var actions: List<Action>? = null,
        var hasActions: Boolean = false,
        @field:SerializedName("reply")
        var replyStatus: Status? = null,
        @field:SerializedName("replyForm")
        var replyForm: ReplyForm? = null,
        @field:SerializedName("replied")
        var replied: Boolean = false,
        var link: Link? = null,
        var paymentStatus: Status? = null,
        var signStatus: Status? = null,
        var payment: Payment? = null,
        var flag: Boolean = true
    ) : Message() {
        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents() = 0

        /**
         * Reads fields in exactly the order writeToParcel writes them. For each nullable object a
         * leading int tells whether it was written: 0 means null and nothing else follows, any
         * other value means the object's own bytes follow. Lists add a size int after that marker.
         * A mismatch in order or count shifts every later read.
         */
        class Creator : Parcelable.Creator<TorberelMessage> {
            override fun createFromParcel(parcel: Parcel): TorberelMessage {
                // readString returns a nullable String, so id and subject are asserted with !!.
                // Folder and the received date travel as Serializable, and the message type
                // travels as its enum name, restored with valueOf.
                return TorberelMessage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { if (it == 0) null else Content.CREATOR.createFromParcel(parcel) },
                    parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else Sender.TorberelSender.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else Sender.TorberelSender.CREATOR.createFromParcel(parcel) },
                    parcel.readSerializable() as TorberelFolder?,
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else ArrayList<Content>().apply { repeat(parcel.readInt()) { add(Content.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    parcel.readInt().let { if (it == 0) null else parcelableCreator<Sign>().createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else Status.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else MessageType.valueOf(parcel.readString()!!) },
                    parcel.readInt().let { if (it == 0) null else Status.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else ArrayList<Action>().apply { repeat(parcel.readInt()) { add(Action.CREATOR.createFromParcel(parcel)) } } },
                    parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else Status.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else parcelableCreator<ReplyForm>().createFromParcel(parcel) },
                    parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else Link.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else Status.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else Status.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else Payment.CREATOR.createFromParcel(parcel) },
                    parcel.readInt() != 0
                )
            }

            /**
             * Required by Parcelable.Creator; returns an array of the requested size filled with
             * nulls.
             */
            override fun newArray(size: Int): Array<TorberelMessage?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TorberelMessage> = Creator()
        }

        /**
         * The write order here defines the parcel layout that Creator reads, so adding, removing
         * or reordering a field needs the same change in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(subject)
                // Nullable parcelable pattern: 0 alone for null, or 1 followed by the object's own
                // fields.
                content.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                writeInt(if (unread) 1 else 0)
                sender.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                recipient.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                // folder and received go through Java serialization instead of Parcelable;
                // writeSerializable also accepts a null folder.
                writeSerializable(folder)
                writeString(fId)
                // List pattern: a presence marker, then the size, then each element. An empty list
                // writes 1 and 0, while null writes only 0.
                attachments.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it.size); it.forEach { content -> content.writeToParcel(dest, flags) } } }
                writeInt(numberOfAttachments)
                writeSerializable(received)
                sign.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                status.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                // writeString handles a null note directly, so no marker is needed; fId above is
                // handled the same way.
                writeString(note)
                // The enum is stored by name, so renaming a MessageType constant makes valueOf
                // throw for parcels written before the rename.
                type.let { if (it == null) writeInt(0) else { writeInt(1); writeString(it.name) } }
                lockStatus.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                actions.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it.size); it.forEach { content -> content.writeToParcel(dest, flags) } } }
                writeInt(if (hasActions) 1 else 0)
                replyStatus.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                replyForm.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                writeInt(if (replied) 1 else 0)
                link.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                paymentStatus.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                signStatus.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                payment.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(dest, flags) } }
                writeInt(if (flag) 1 else 0)
            }
        }
    }
    /*************************************************************************************************************
    NgdpMessage
     *************************************************************************************************************/

    data class NgdpMessage(
        var id: String,
        var version: Int,
        var messageType: String?,
        var legallyNotified: Boolean,
        var legallyNotifiedDateTime: String?,
        var read: Boolean,
        var fId: String,
        var trashed: Boolean,
        var mailboxId: String,
        var deliveryDate: String?,
        var title: String,
        var senderId: String,
        var senderUserId: String,
        var senderName: String,
        var senderLogoId: String?,
        var note: String?,
        var artifacts: List<NgdpArtifact>,
        /* Whether or not the message requires a reply */
        val reply: Boolean,
        /* The date that the message is required to be replied */
        val replyByDate: Date?,
        var flag: Boolean,
        var senderOrganisationId: String? = null
    ) : Message() {

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents() = 0

        /**
         * The write order must match NgdpMessage.Creator field for field. artifacts is never null,
         * so it gets only a count and no presence flag, unlike the nullable lists in TorberelMessage.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeInt(version)
                writeString(messageType)
                writeInt(if (legallyNotified) 1 else 0)
                writeString(legallyNotifiedDateTime)
                writeInt(if (read) 1 else 0)
                writeString(fId)
                writeInt(if (trashed) 1 else 0)
                writeString(mailboxId)
                writeString(deliveryDate)
                writeString(title)
                writeString(senderId)
                writeString(senderUserId)
                writeString(senderName)
                writeString(senderLogoId)
                writeString(note)

                writeInt(artifacts.count())
                artifacts.forEach { it.writeToParcel(this, flags) }

                writeInt(if (reply) 1 else 0)
                // replyByDate may be null; Creator reads it back with a cast to Date?.
                writeSerializable(replyByDate)

                writeInt(if (flag) 1 else 0)

                // Written last and read last; it is the only field with a constructor default, and
                // it stays nullable on read.
                writeString(senderOrganisationId)
            }
        }

        /**
         * Mirrors NgdpMessage.writeToParcel field for field, and booleans come back as non-zero
         * ints. readString returns a nullable String, so the non-null parameters id, fId,
         * mailboxId, title, senderId, senderUserId and senderName are read with !!.
         */
        class Creator : Parcelable.Creator<NgdpMessage> {
            override fun createFromParcel(parcel: Parcel): NgdpMessage {
                return NgdpMessage(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    ArrayList<NgdpArtifact>().apply {
                        // The count written before the artifacts drives this loop. Each
                        // NgdpArtifact must read back exactly the bytes it wrote, or reply and
                        // every later field is read from the wrong position.
                        repeat(parcel.readInt()) {
                            add(NgdpArtifact.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            /**
             * Required by Parcelable.Creator; returns an array of the requested size filled with
             * nulls.
             */
            override fun newArray(size: Int): Array<NgdpMessage?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NgdpMessage> = Creator()
        }
    }
}
