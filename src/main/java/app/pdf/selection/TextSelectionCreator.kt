/*
 * Rebuilds a TextSelection from a parcel, reading the text, then a count, then that many bounds.
 */
package app.pdf.selection

import android.os.Parcel
import android.text.TextUtils
import androidx.pdf.PdfRect

object TextSelectionCreator {

    @JvmStatic
    fun createFromParcel(source: Parcel): TextSelection {
        // A null text throws IllegalArgumentException rather than producing a selection.
        val linkText = requireNotNull(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source))

        val boundsSize = source.readInt()
        var boundsList = mutableListOf<PdfRect>()
        for (i in 0 until boundsSize) {
            boundsList.add(androidx.pdf.view.PdfRectParcels.b(source))
        }
        // toList passes the selection a read-only list rather than the mutable builder.
        return TextSelection(linkText, boundsList.toList())
    }
}
