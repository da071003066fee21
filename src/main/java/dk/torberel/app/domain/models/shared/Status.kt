/*
 * Parcels a status as its type number, title, text and important flag, in that order.
 */
package dk.torberel.app.domain.models.shared

import android.os.Parcel
import android.os.Parcelable

data class Status(
    var type: Int = 0,
    var title: String? = null,
    var text: String? = null,
    var important: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(title)
        dest.writeString(text)
        // The flag travels as the int 1 or 0, and createFromParcel treats only 1 as true.
        dest.writeInt(if (important) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel) = Status(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 1)

        override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
    }
}
