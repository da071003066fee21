// Stand-in for the androidx.pdf viewer library's parcel helpers of PdfRect (not served): the
// page number, then the rectangle.
package androidx.pdf.view

import android.graphics.RectF
import android.os.Parcel
import androidx.pdf.PdfRect

object PdfRectParcels {
    @JvmStatic
    fun d(rect: PdfRect, dest: Parcel) {
        dest.writeInt(rect.pageNum)
        rect.pageRect.writeToParcel(dest, 0)
    }

    @JvmStatic
    fun b(source: Parcel): PdfRect {
        val pageNum = source.readInt()
        return PdfRect(pageNum, RectF().apply { readFromParcel(source) })
    }
}
