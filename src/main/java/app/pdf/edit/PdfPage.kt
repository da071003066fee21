package app.pdf.edit

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

/**
 * Objects like text, annotation and images on a pdf page.
 *
 * @property pageNum The number of the page containing the objects
 * @property bounds Rectangle that represents the bounds of the pdf.
 * @property pdfObjects List of PdfObjects on the page
 *
 * @see writePageToParcel
 */
internal class PdfPage(pageNum: Int,
                              val bounds: RectF,
                              val pdfObjects: List<PdfObject>
) : PageItem(pageNum) {
    /**
     * Writes the page to a Parcel
     *
     * @param dest The Parcel to be written.
     * @param flags Additional flags about how the object should be written.
     * @see writeToParcel
     */
    fun writePageToParcel(dest: Parcel, flags: Int) {
        // PageItem.writeToParcel has already written tag 1 before this. The field order here must
        // match createFromParcel: pageNum, bounds, count, then tag and data for each object.
        dest.writeInt(pageNum)
        bounds.writeToParcel(dest, flags)
        dest.writeInt(pdfObjects.size)
        pdfObjects.forEach {
            when (it) {
                is PdfStroke -> {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
                else -> {
                    // Only PdfStroke objects can be parcelled; any other object throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Returns 0 because this parcelable does not contain any file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * If other is a pdfPage, returns true if the bounds and pdfObjects are equal.
     */
    override fun equals(other: Any?): Boolean {
        // pageNum is not compared, so pages with different numbers but the same bounds and objects
        // are equal. hashCode leaves it out too.
        if (this === other) {
            return true
        }
        if (other !is PdfPage) {
            return false
        }
        if (bounds != other.bounds) {
            return false
        }
        return pdfObjects == other.pdfObjects
    }

    /**
     * Returns the hashCode.
     */
    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + pdfObjects.hashCode()
        return result
    }

    /**
     * Companion object for creating Parcelable.CREATORs
     */
    companion object {
        /**
         * Creator for this class (required for classes that implements Parcelable)
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PdfPage> {
            /**
             * Creates a pdfPage from the data in the Parcel.
             */
            override fun createFromParcel(source: Parcel): PdfPage {
                val pageNum = source.readInt()
                val bounds = RectF()
                bounds.readFromParcel(source)

                // For example, a count of 2 is followed by two (tag, stroke) pairs. Tag 1 is the
                // only tag read as a PdfStroke.
                val sizePdfObjectList = source.readInt()
                val pdfObjectList = mutableListOf<PdfObject>()
                for (i in 0 until sizePdfObjectList) {
                    when (source.readInt()) {
                        1 -> pdfObjectList.add(PdfStroke.CREATOR.createFromParcel(source))
                    }
                }
                return PdfPage(pageNum, bounds, pdfObjectList)
            }

            /**
             * Creates an array from the given size.
             */
            override fun newArray(size: Int): Array<PdfPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
