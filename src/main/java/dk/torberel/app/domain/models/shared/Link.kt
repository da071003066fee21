/*
 * Parcels a link as its URL followed by its text.
 */
package dk.torberel.app.domain.models.shared

import android.os.Parcel
import android.os.Parcelable

data class Link(
    var url: String = "",
    var text: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        /**
         * url is non-null, so a null read falls back to an empty string.
         */
        override fun createFromParcel(parcel: Parcel) = Link(parcel.readString() ?: "", parcel.readString())

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }
}
