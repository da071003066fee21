/*
 * Holds a PDF link selection that points to an external Uri, with the link text and its bounding
 * rectangles. writeToParcel fixes the layout that HyperLinkSelectionCreator reads back. equals and
 * hashCode both use the Uri, the text and the bounds.
 */
package app.pdf.selection

import android.net.Uri
import android.os.Parcel
import android.text.TextUtils
import androidx.pdf.selection.LinkSelection
import androidx.pdf.PdfRect

class HyperLinkSelection(
    val link: Uri,
    private val linkText: CharSequence,
    override val bounds: List<PdfRect>
) : LinkSelection {

    override fun a(): CharSequence = linkText

    fun writeToParcel(dest: Parcel, flags: Int) {
        // Written without a class name so that Uri.CREATOR can read it back
        link.writeToParcel(dest, flags)

        TextUtils.writeToParcel(linkText, dest, flags)

        // The bound count comes before the bounds so the reader knows how many to read.
        dest.writeInt(bounds.size)
        bounds.forEach { androidx.pdf.view.PdfRectParcels.d(it, dest) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is HyperLinkSelection) {
            if (other.link != this.link) return false
            else if (other.linkText != this.linkText) return false
            else if (other.bounds != this.bounds) return false
            return true
        }
        return false
    }

    /**
     * Combines the same three fields that equals compares, so equal selections get the same hash.
     */
    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + linkText.hashCode()
        result = 31 * result + bounds.hashCode()
        return result
    }

    override fun toString(): String = "HyperLinkSelection: link $link text $linkText bounds $bounds"
}
