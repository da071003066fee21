/*
 * Holds a PDF link selection that points to a place in the same document, together with the link's
 * text and its bounding rectangles. The place is given as a page number, x, y and zoom.
 * writeToParcel writes these in a fixed order that GoToLinkSelectionCreator reads back. equals and
 * hashCode compare the same six values field by field.
 */
package app.pdf.selection

import android.os.Parcel
import android.text.TextUtils
import androidx.pdf.selection.LinkSelection
import androidx.pdf.PdfRect

class GoToLinkSelection(
    val destination: Destination,
    private val linkText: CharSequence,
    override val bounds: List<PdfRect>
) : LinkSelection {

    class Destination(
        val pageNumber: Int,
        val xCoordinate: Float,
        val yCoordinate: Float,
        val zoom: Float
    )

    override fun a(): CharSequence = linkText

    /**
     * The order is the page int, three floats, the text, the bound count, then each bound.
     * Changing it breaks GoToLinkSelectionCreator.createFromParcel.
     */
    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(destination.pageNumber)
        dest.writeFloat(destination.xCoordinate)
        dest.writeFloat(destination.yCoordinate)
        dest.writeFloat(destination.zoom)

        TextUtils.writeToParcel(linkText, dest, flags)

        // The count tells the reader how many bounds follow, and an empty list writes just 0.
        dest.writeInt(bounds.size)
        bounds.forEach { androidx.pdf.view.PdfRectParcels.d(it, dest) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GoToLinkSelection) {
            if (other.destination.pageNumber != this.destination.pageNumber) return false else if (
                other.destination.xCoordinate != this.destination.xCoordinate ||
                other.destination.yCoordinate != this.destination.yCoordinate ||
                other.destination.zoom != this.destination.zoom
            ) {
                return false
            } else if (other.linkText != this.linkText) {
                return false
            } else if (other.bounds != this.bounds) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Mixes the fields in the order that equals checks them, multiplying the running value by 31
     * at each step.
     */
    override fun hashCode(): Int {
        var result = destination.pageNumber.hashCode()
        result = 31 * result + destination.xCoordinate.hashCode()
        result = 31 * result + destination.yCoordinate.hashCode()
        result = 31 * result + destination.zoom.hashCode()
        result = 31 * result + linkText.hashCode()
        result = 31 * result + bounds.hashCode()
        return result
    }

    override fun toString(): String =
        "GoToLinkSelection: destination $destination text $linkText bounds $bounds"
}
