/*
 * A contact value and its verification flag, passed between Android components as a Parcelable.
 */
package dk.torberel.app.domain.models.login

import android.os.Parcel
import android.os.Parcelable

data class ContactPoint(var value: String? = "", var verified: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        // The Boolean is written as 0 or 1. createFromParcel must read value and then this int in
        // the same order.
        parcel.writeInt(if (verified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactPoint> {
        override fun createFromParcel(parcel: Parcel): ContactPoint {
            // A null string read from the parcel is accepted, since value is nullable.
            return ContactPoint(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactPoint?> {
            return arrayOfNulls(size)
        }
    }
}
