/*
 * Rebuilds a GoToLinkSelection from a parcel by reading the fields in the order that its
 * writeToParcel wrote them.
 */
package app.pdf.selection

import android.os.Parcel
import android.text.TextUtils
import androidx.pdf.PdfRect

object GoToLinkSelectionCreator {

    @JvmStatic
    fun createFromParcel(source: Parcel): GoToLinkSelection {
        val destination =
            GoToLinkSelection.Destination(
                source.readInt(),
                source.readFloat(),
                source.readFloat(),
                source.readFloat()
            )
        // A null text fails with IllegalArgumentException instead of producing a selection.
        val linkText = requireNotNull(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source))

        // With a count of 0 the loop doesn't run, and the selection gets empty bounds.
        val boundsSize = source.readInt()
        var boundsList = mutableListOf<PdfRect>()
        for (i in 0 until boundsSize) {
            boundsList.add(androidx.pdf.view.PdfRectParcels.b(source))
        }
        return GoToLinkSelection(destination, linkText, boundsList.toList())
    }
}
