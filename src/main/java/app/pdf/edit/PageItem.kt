package app.pdf.edit

import android.os.Parcel
import android.os.Parcelable

/**
 * Item on a pdf page, identified by its page number.
 */
abstract class PageItem(
    open val pageNum: Int
): PdfItem(), Parcelable {
    /**
     * Returns 0 because this parcelable does not contain any file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A type tag comes first so CREATOR knows how to read the rest. Only PdfPage writes fields
     * after it; every other subtype writes just -1 and is read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when(this) {
            is PdfPage -> {
                dest.writeInt(1)
                writePageToParcel(dest, flags)
            }
            else -> {
                dest.writeInt(-1)
            }
        }
    }

    /**
     * Companion object to allow the creation of new PageItems for the given Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageItem?> = object : Parcelable.Creator<PageItem?> {

            /**
             * Creates a PageItem of the type specified on the given Parcel.
             */
            override fun createFromParcel(parcel: Parcel): PageItem? {
                // Reads the tag written by writeToParcel. Tag 1 hands the rest of the parcel to
                // PdfPage.CREATOR; any other tag yields null and nothing more is read.
                return when(parcel.readInt()) {
                    1 -> PdfPage.CREATOR.createFromParcel(parcel)
                    else -> null
                }
            }

            /**
             * Creates an array for the given size.
             */
            override fun newArray(size: Int): Array<PageItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
