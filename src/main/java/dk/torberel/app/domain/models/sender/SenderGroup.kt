package dk.torberel.app.domain.models.sender

import android.os.Parcel
import android.os.Parcelable

/**
 * A group of a sender that the user can register for.
 */
data class SenderGroup(
    val id: Long = 0,
    val name: String? = null,
    val registered: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(if (registered) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SenderGroup> {
        override fun createFromParcel(parcel: Parcel) =
            SenderGroup(parcel.readLong(), parcel.readString(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<SenderGroup?> = arrayOfNulls(size)
    }
}
