/*
 * Parcels a requirement as its type number and then its text. createFromParcel reads them back in
 * that same order, and the text may come back null.
 */
package dk.torberel.app.domain.models.channel

import android.os.Parcel
import android.os.Parcelable

data class Requirement(
    var type: Int = 0,
    var text: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Requirement> {
        /**
         * Reading order must match writeToParcel: the int first, then the string.
         */
        override fun createFromParcel(parcel: Parcel) = Requirement(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<Requirement?> = arrayOfNulls(size)
    }
}
