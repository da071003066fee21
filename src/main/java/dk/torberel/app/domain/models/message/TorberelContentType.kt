/*
 * Pairs a file extension with an optional MIME type and sends the pair through an Android Parcel,
 * writing and reading the two strings in the same order.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcel
import android.os.Parcelable

data class TorberelContentType(
    var fileExtension: String,
    var mimeType: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileExtension)
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorberelContentType> {
        /**
         * fileExtension is read with !!, so a null in its slot throws; mimeType may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): TorberelContentType {
            return TorberelContentType(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TorberelContentType?> {
            return arrayOfNulls(size)
        }
    }
}
