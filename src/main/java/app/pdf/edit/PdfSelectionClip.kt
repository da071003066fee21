/*
 * A page number and clip id that can be passed as a Parcelable. writeToParcel and CREATOR must
 * stay in step: the int is written and read first, then the string.
 */
package app.pdf.edit

import android.os.Parcel
import android.os.Parcelable

/**
 * Identifies one clip of a pdf page that an edit applies to.
 */
data class PdfSelectionClip(val pageNum: Int, val id: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pageNum)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdfSelectionClip?> = object : Parcelable.Creator<PdfSelectionClip?> {
            // A null string read from the parcel becomes an empty id.
            override fun createFromParcel(parcel: Parcel): PdfSelectionClip =
                PdfSelectionClip(parcel.readInt(), parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<PdfSelectionClip?> = arrayOfNulls(size)
        }
    }
}
