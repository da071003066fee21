/*
 * Rebuilds a HyperLinkSelection from a parcel in the order its writeToParcel used: the Uri, the
 * text, the bound count, then the bounds.
 */
package app.pdf.selection

import android.net.Uri
import android.os.Parcel
import android.text.TextUtils
import androidx.pdf.PdfRect

object HyperLinkSelectionCreator {

    @JvmStatic
    fun createFromParcel(source: Parcel): HyperLinkSelection {
        // Uri.CREATOR reads the Uri, which was written without a class name. A null result from
        // either read throws IllegalArgumentException.
        val uri = requireNotNull(Uri.CREATOR.createFromParcel(source))
        val linkText = requireNotNull(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source))

        val boundsSize = source.readInt()
        var boundsList = mutableListOf<PdfRect>()
        for (i in 0 until boundsSize) {
            boundsList.add(androidx.pdf.view.PdfRectParcels.b(source))
        }
        return HyperLinkSelection(uri, linkText, boundsList.toList())
    }
}
