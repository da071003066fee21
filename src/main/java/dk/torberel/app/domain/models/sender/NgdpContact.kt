/*
 * Holds a versioned contact with optional id, name, email and phone number, parcelled as one long
 * followed by four strings.
 */
package dk.torberel.app.domain.models.sender

import android.os.Parcel
import android.os.Parcelable

data class NgdpContact(
    val version: Long,
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null
) : Parcelable {
    /**
     * Reads the long version first, then id, name, email and phone number, mirroring
     * writeToParcel; reordering either side alone corrupts every field read after the change.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(version)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NgdpContact> {
        override fun createFromParcel(parcel: Parcel): NgdpContact {
            return NgdpContact(parcel)
        }

        override fun newArray(size: Int): Array<NgdpContact?> {
            return arrayOfNulls(size)
        }
    }
}
