/*
 * Describes an error reported by the server and makes it Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order, with an int flag before type,
 * description and responseCode telling whether a value follows.
 */
package dk.torberel.app.domain.models.protocol

import android.os.Parcel
import android.os.Parcelable
import dk.torberel.app.domain.models.shared.Description

data class ServerError(var id: String?, var type: ErrorType?, var code: Int = -1,
                       var description: Description? = null,
                       var debug: String? = null,
                       val responseCode: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // Writes 1 and then the enum name when type is set, or 0 alone; the reader restores it
            // with ErrorType.valueOf.
            writeInt(type?.run { 1 } ?: run { 0 })
            type?.run { writeString(name) }
            writeInt(code)
            writeInt(description?.run { 1 } ?: run { 0 })
            description?.run { writeToParcel(dest, flags) }
            writeString(debug)
            // Writes 1 and the value, or 0 alone, so a null responseCode comes back as null rather
            // than a number.
            responseCode?.let { writeInt(1); writeInt(it) } ?: run { writeInt(0) }
        }
    }

    class Creator : Parcelable.Creator<ServerError> {
        override fun createFromParcel(parcel: Parcel): ServerError {
            return with(parcel) {
                // Reads the arguments in write order, each flag before its value, so a mismatch on
                // either side shifts every later field.
                ServerError(
                    readString(),
                    if (readInt() == 0) null else ErrorType.valueOf(readString()!!),
                    readInt(),
                    if (readInt() == 0) null else Description.CREATOR.createFromParcel(
                        parcel
                    ),
                    readString(),
                    if (readInt() != 0) readInt() else null
                )
            }
        }

        override fun newArray(size: Int): Array<ServerError?> {
            return arrayOfNulls<ServerError>(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ServerError> = dk.torberel.app.domain.models.protocol.ServerError.Creator()
    }

}
