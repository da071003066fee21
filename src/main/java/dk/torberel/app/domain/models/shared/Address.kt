package dk.torberel.app.domain.models.shared

import android.os.Parcel
import android.os.Parcelable

/**
 * A postal address.
 */
data class Address(
    val name: String? = null,
    val addressLine: String? = null,
    val zipCode: String? = null,
    val city: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(addressLine)
        dest.writeString(zipCode)
        dest.writeString(city)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel) =
            Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
