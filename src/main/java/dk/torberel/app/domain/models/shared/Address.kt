package dk.torberel.app.domain.models.shared

import android.os.Parcel
import android.os.Parcelable

data class Address(
    var name: String? = null,
    var street: String? = null,
    var zipCode: String? = null,
    var city: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(street)
        dest.writeString(zipCode)
        dest.writeString(city)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel) = Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
