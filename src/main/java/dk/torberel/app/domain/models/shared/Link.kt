package dk.torberel.app.domain.models.shared

import android.os.Parcel
import android.os.Parcelable

/**
 * A link to a web page.
 */
data class Link(val url: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel) = Link(parcel.readString())

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }
}
