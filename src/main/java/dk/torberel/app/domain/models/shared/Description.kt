/*
 * Parcels a description as its text, its title and then the optional link. createFromParcel reads
 * them back in that order.
 */
package dk.torberel.app.domain.models.shared

import android.os.Parcel
import android.os.Parcelable

data class Description(
    var text: String? = null,
    var title: String? = null,
    var link: Link? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(title)
        dest.writeParcelable(link, flags)
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        /**
         * The link is read with its own class loader and type, and is null when none was written.
         */
        override fun createFromParcel(parcel: Parcel) = Description(parcel.readString(), parcel.readString(), parcel.readParcelable(Link::class.java.classLoader, Link::class.java))

        override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
    }
}
