/*
 * Describes one file of an artifact and writes itself to a Parcel field by field. createFromParcel
 * reads the same fields back in the same order, and NgdpArtifact relies on both when it writes and
 * reads its file list. A change to either side without the other shifts every later read in the
 * parcel.
 */
package dk.torberel.app.domain.models.message.ngdp

import android.os.Parcel
import android.os.Parcelable

data class NgdpFiles(
    val id: String,
    val version: Long,
    val encodingFormat: String?,
    val filename: String?,
    val language: String?,
    val fileSize:Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(version)
        parcel.writeString(encodingFormat)
        parcel.writeString(filename)
        parcel.writeString(language)
        // The nullable fileSize is stored as a 0/1 flag followed by the value only when present. A
        // null therefore reads back as null rather than 0, e.g. a size of 0 writes 1 then 0.
        if(fileSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileSize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NgdpFiles> {
        override fun createFromParcel(parcel: Parcel): NgdpFiles {
            return NgdpFiles(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NgdpFiles?> {
            return arrayOfNulls(size)
        }
    }
}
