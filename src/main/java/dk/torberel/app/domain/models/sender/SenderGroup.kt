package dk.torberel.app.domain.models.sender

import android.os.Parcel
import android.os.Parcelable

data class SenderGroup(
    var id: Long = 0,
    var name: String? = null,
    var registered: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(if (registered) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SenderGroup> {
        override fun createFromParcel(parcel: Parcel) = SenderGroup(parcel.readLong(), parcel.readString(), parcel.readInt() == 1)

        override fun newArray(size: Int): Array<SenderGroup?> = arrayOfNulls(size)
    }
}
