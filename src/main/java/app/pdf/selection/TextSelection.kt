/*
 * Holds selected PDF text with its bounding rectangles. It writes them to a parcel for
 * TextSelectionCreator and compares selections by text and bounds.
 */
package app.pdf.selection

import android.os.Parcel
import android.text.TextUtils
import androidx.pdf.selection.Selection
import androidx.pdf.PdfRect

class TextSelection(val text: CharSequence, override val bounds: List<PdfRect>) : Selection {

    /**
     * The text goes first, then the bound count and each bound, and TextSelectionCreator reads
     * them in exactly that order.
     */
    fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, dest, flags)

        dest.writeInt(bounds.size)
        bounds.forEach { androidx.pdf.view.PdfRectParcels.d(it, dest) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TextSelection) {
            if (other.text != this.text) return false
            else if (other.bounds != this.bounds) return false
            return true
        }
        return false
    }

    /**
     * Combines the text and bounds hashes with the factor 31, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + bounds.hashCode()
        return result
    }

    override fun toString(): String = "TextSelection: text $text bounds $bounds"
}
