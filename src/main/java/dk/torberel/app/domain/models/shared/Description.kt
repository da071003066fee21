package dk.torberel.app.domain.models.shared

import android.os.Parcel
import android.os.Parcelable

/**
 * A text with an optional title and link.
 */
data class Description(
    val text: String? = null,
    val title: String? = null,
    val link: Link? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(title)
        dest.writeString(link?.url)
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel) =
            Description(parcel.readString(), parcel.readString(), parcel.readString()?.let { Link(it) })

        override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
    }
}
