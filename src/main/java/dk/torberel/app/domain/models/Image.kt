/*
 * Parcelable holder of one optional url string, written and read back as a single string, so a
 * null url survives the round trip.
 */
package dk.torberel.app.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Image(
    var url: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image(parcel.readString())

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
