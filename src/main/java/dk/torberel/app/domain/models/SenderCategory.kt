/*
 * Parcels a sender category's id, name, sender count and optional sender list.
 */
package dk.torberel.app.domain.models

import android.os.Parcel
import android.os.Parcelable
import dk.torberel.app.domain.models.sender.Sender

/** A category of senders; senders is filled when one category is fetched with its senders. */
data class SenderCategory(
    var id: Long = 0,
    var name: String? = null,
    var numberOfSenders: Int = 0,
    var senders: List<Sender.TorberelSender>? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match createFromParcel exactly, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(numberOfSenders)
        dest.writeTypedList(senders)
    }

    companion object CREATOR : Parcelable.Creator<SenderCategory> {
        /**
         * Reads back long, string, int, then typed list; a null senders list, written as -1, is
         * read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = SenderCategory(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.createTypedArrayList(Sender.TorberelSender.CREATOR))

        override fun newArray(size: Int): Array<SenderCategory?> = arrayOfNulls(size)
    }
}
