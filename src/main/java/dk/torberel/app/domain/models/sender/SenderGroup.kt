/*
 * Parcels a sender group. writeToParcel and createFromParcel must agree field by field: id, name,
 * registered, description, then alias.
 */
package dk.torberel.app.domain.models.sender

import android.os.Parcel
import android.os.Parcelable
import dk.torberel.app.domain.models.shared.Description

data class SenderGroup(
    var id: Long = 0,
    var name: String? = null,
    var registered: Boolean? = null,
    var description: Description? = null,
    var alias: List<Alias>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // writeValue keeps a null registered distinct from false; readValue then returns it as a
        // Boolean?.
        dest.writeValue(registered)
        dest.writeParcelable(description, flags)
        // A null alias list is written as a marker, and createTypedArrayList reads that marker
        // back as null.
        dest.writeTypedList(alias)
    }

    companion object CREATOR : Parcelable.Creator<SenderGroup> {
        override fun createFromParcel(parcel: Parcel) = SenderGroup(parcel.readLong(), parcel.readString(), parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            androidx.core.os.ParcelCompat.readParcelable(parcel, Description::class.java.classLoader, Description::class.java), parcel.createTypedArrayList(Alias.CREATOR))

        override fun newArray(size: Int): Array<SenderGroup?> = arrayOfNulls(size)
    }
}
