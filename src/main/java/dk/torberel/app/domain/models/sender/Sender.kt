/*
 * Models a message sender as one of two parcelable variants, NgdpSender and TorberelSender, with
 * shared accessors on the sealed base that branch on the variant through exhaustive when
 * expressions. Each variant's writeToParcel writes its fields in a fixed order, and its private
 * Parcel constructor reads them back in exactly that order, so the two must always be changed
 * together. Nullable nested objects and nullable primitives are preceded by an int flag, 0 for
 * absent and 1 for present. The base accessors supply defaults such as null, empty string or true
 * where a variant lacks a field.
 */
package dk.torberel.app.domain.models.sender

import android.os.Parcel
import android.os.Parcelable
import app.presentation.common.buildImageUrl
import app.presentation.common.isValidDateOfBirth
import dk.torberel.app.domain.models.Image
import dk.torberel.app.domain.models.shared.Address
import dk.torberel.app.domain.models.shared.Description
import dk.torberel.app.domain.models.shared.Status
import com.google.gson.annotations.SerializedName

sealed class Sender: Parcelable {

    companion object {
        /**
         * Prefix for NGDP logo URLs; ngdpSenderUrl appends the sender id directly to it.
         */
        const val NGDP_SENDER_URL = "https://m.e-boks.dk/app/image2.ashx?cvr="
    }

    /**
     * Variant identified by a string id; the counts and logo are var so they can be updated after
     * construction, while the other fields are fixed.
     */
    data class NgdpSender(val version: Long, val legalNotificationAllowed: Boolean, val mandatoryPostAllowed: Boolean, val logoAvailable: Boolean, val id:String, val transactionId:String? = null, val authorityId: String? = null, val name: String? = null, val cvrNumber: String? = null, val type: String? = null, val authorityType: String? = null, val legalContact: NgdpContact? = null, val logoMediaType: String? = null,
                          var unreadMessageCount:Int = 0, var totalMessages: Int = 0, var logo:String? = null) : Sender(), Parcelable {
        /**
         * Reads in the same order writeToParcel writes. Because id is forced with !!, a null id
         * string throws. Booleans come back true for any non-zero int, and an NgdpContact is read
         * only when its flag int is non-zero.
         */
        private  constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt().let { if (it == 0) null else NgdpContact.CREATOR.createFromParcel(parcel) }, parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(version)
            parcel.writeInt(if(legalNotificationAllowed) 1 else 0)
            parcel.writeInt(if(mandatoryPostAllowed) 1 else 0)
            parcel.writeInt(if(logoAvailable) 1 else 0)
            parcel.writeString(id)
            parcel.writeString(transactionId)
            parcel.writeString(authorityId)
            parcel.writeString(name)
            parcel.writeString(cvrNumber)
            parcel.writeString(type)
            parcel.writeString(authorityType)
            // The flag tells the reader whether an NgdpContact follows; without it the reader
            // could not tell a contact from the next string field.
            if(legalContact == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                legalContact.writeToParcel(parcel, flags)
            }
            parcel.writeString(logoMediaType)
            parcel.writeInt(unreadMessageCount)
            parcel.writeInt(totalMessages)
            parcel.writeString(logo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NgdpSender> {
                override fun createFromParcel(parcel: Parcel): NgdpSender {
                    return NgdpSender(parcel)
                }

                override fun newArray(size: Int): Array<NgdpSender?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Variant identified by a numeric id. Gson fills unreadMessageCount from the JSON key
     * unreadCount.
     */
    data class TorberelSender(
        var id: Long,
        var name: String = "",
        var logo: Image? = null,
        var description: Description? = null,
        var address: Address? = null,
        val type: String? = null,
        var groups: List<SenderGroup>? = null,
        var registered: Int? = 0,
        @SerializedName("unreadCount")
        var unreadMessageCount: Int = 0,
        var ngdp: Boolean? = null,
        var status: Status? = null
    ): Sender(), Parcelable {
        /**
         * Mirrors writeToParcel field by field, and name is forced with !!. For groups it reads a
         * flag, then a count, then that many SenderGroup entries, so flag 1 followed by count 2
         * reads two groups. For registered and ngdp it reads a flag and then the value, and an
         * ngdp value is true for any non-zero int.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else Image.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else Description.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else Address.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else {
                    val count = parcel.readInt()
                    // The list is presized to the parcelled count, so adding the entries never
                    // regrows it.
                    val groups = ArrayList<SenderGroup>(count)
                    for (i in 0 until count) {
                        groups.add(SenderGroup.CREATOR.createFromParcel(parcel))
                    }
                    groups
                }
            },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else Status.CREATOR.createFromParcel(parcel)  }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            // The let block ends in writeToParcel, which returns Unit rather than null, so the
            // elvis branch writes 0 only when logo itself is null.
            logo?.let { logo ->
                parcel.writeInt(1)
                logo.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            description?.let { description ->
                parcel.writeInt(1)
                description.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            address?.let { address ->
                parcel.writeInt(1)
                address.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
            parcel.writeString(type)
            // Writes the flag, then the size, then each group, which is the layout the reading
            // loop expects.
            groups?.let { groups ->
                parcel.writeInt(1)
                parcel.writeInt(groups.size)
                groups.forEach { group ->
                    group.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
            // The flag keeps null apart from 0. For example, null writes only 0, while 5 writes 1
            // and then 5.
            registered?.let {
                parcel.writeInt(1)
                it.let { parcel.writeInt(it) }
            } ?: parcel.writeInt(0)
            parcel.writeInt(unreadMessageCount)
            // Keeps ngdp's three states: absent writes 0, while present writes 1 followed by 1 for
            // true or 0 for false.
            ngdp?.let {
                parcel.writeInt(1)
                parcel.writeInt(if(it) 1 else 0)
            } ?: parcel.writeInt(0)
            status?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TorberelSender> {
                override fun createFromParcel(parcel: Parcel): TorberelSender {
                    return TorberelSender(parcel)
                }

                override fun newArray(size: Int): Array<TorberelSender?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Appends senderId only when isValidDateOfBirth accepts it and otherwise yields an empty
     * string. Only the NgdpSender branches of getLogoUrl and senderLogo use it.
     */
    private val ngdpSenderUrl : String
        get() = if (isValidDateOfBirth(senderId)) "$NGDP_SENDER_URL$senderId" else ""

    /**
     * TorberelSender builds the URL from its Image and returns null when it has no logo.
     * NgdpSender always returns a non-null string, which may be empty.
     */
    fun getLogoUrl(): String? {
        return when (this) {
            is TorberelSender -> this.logo?.buildImageUrl()
            is NgdpSender -> ngdpSenderUrl
        }
    }

    val senderAddress: Address? get() {
        return when (this) {
            is TorberelSender -> this.address
            is NgdpSender -> null
        }
    }

    val senderDescription: Description? get() {
        return when (this) {
            is TorberelSender -> this.description
            is NgdpSender -> null
        }
    }

    /**
     * A TorberelSender's Long id becomes its decimal string, so 42 gives "42".
     */
    val senderId: String get() {
        return when (this) {
            is TorberelSender -> this.id.toString()
            is NgdpSender -> this.id
        }
    }

    /**
     * Public only when type is exactly "public", matched case-sensitively, so a null type gives
     * false. NgdpSender always counts as public.
     */
    val senderIsPublic: Boolean get() {
        return when (this) {
            is TorberelSender -> this.type == "public"
            is NgdpSender -> true
        }
    }

    /**
     * Only a registered value of 0 means not registered. For example, 2 gives true, 0 gives false
     * and null gives true. Both branches return a non-null value.
     */
    fun getSenderIsRegistered(): Boolean? {
        return when (this) {
            is TorberelSender -> this.registered == null || this.registered != 0
            is NgdpSender -> true
        }
    }

    /**
     * Both null and false store 0, so after a call with null the getter reports false, not the
     * true an unset null gives. NgdpSender ignores the call.
     */
    fun setSenderIsRegistered(value: Boolean?) {
        return when(this) {
            is TorberelSender -> { this.registered = if(value == true) 1 else 0 }
            is NgdpSender -> {}
        }
    }

    /**
     * For NgdpSender the URL is wrapped in an Image, so the result is non-null even when the URL
     * is empty.
     */
    val senderLogo: Image? get() {
        return when (this) {
            is TorberelSender -> this.logo
            is NgdpSender -> Image(ngdpSenderUrl)
        }
    }

    /**
     * A null NgdpSender name becomes an empty string, so the result is never null.
     */
    val senderName: String get() {
        return when (this) {
            is TorberelSender -> this.name
            is NgdpSender -> this.name ?: ""
        }
    }

    fun getSenderStatus(): Status? {
        return when (this) {
            is TorberelSender -> this.status
            is NgdpSender -> null
        }
    }

    /**
     * Both variants keep a mutable unreadMessageCount, and TorberelSender's comes from the JSON
     * key unreadCount.
     */
    val senderUnreadCount: Int get() {
        return when (this) {
            is TorberelSender -> this.unreadMessageCount
            is NgdpSender -> this.unreadMessageCount
        }
    }
}
