/*
 * Parcels an address as six nullable strings (name, two address lines, zip code, city, phone)
 * followed by the optional link. createFromParcel reads them back in the same order.
 */
package dk.torberel.app.domain.models.shared

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

data class Address(
    var name: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var zipCode: String? = null,
    var city: String? = null,
    var phone: String? = null,
    var link: Link? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(zipCode)
        dest.writeString(city)
        dest.writeString(phone)
        // The link is nested as a parcelable; a null link reads back as null.
        dest.writeParcelable(link, flags)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * The six readString calls map by position to the constructor parameters.
         * ParcelCompat.readParcelable gives the typed read of Link.
         */
        override fun createFromParcel(parcel: Parcel) = Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            ParcelCompat.readParcelable(parcel, Link::class.java.classLoader, Link::class.java))

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
