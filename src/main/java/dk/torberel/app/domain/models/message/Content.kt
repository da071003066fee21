/*
 * Carries one content entry's id, title, file size and optional extension, MIME type, encoding and
 * URL, and writes these to an Android Parcel and reads them back in the same fixed order.
 */
package dk.torberel.app.domain.models.message

import android.os.Parcel
import android.os.Parcelable

data class Content(
    var id: String,
    var title: String,
    var fileSize: Long,
    var fileExtension: String?,
    var mimeType: String?,
    var encoding: String?,
    var contentUrlMock: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeLong(fileSize)
        parcel.writeString(fileExtension)
        parcel.writeString(mimeType)
        parcel.writeString(encoding)
        parcel.writeString(contentUrlMock)
    }

    /**
     * Returns 0 because every field is a plain string or number, so no special content flags are
     * needed.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * id and title are read with !!, so they must have been non-null when written; the four
         * nullable strings pass through as null.
         */
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
