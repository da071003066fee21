// Stand-in for androidx.pdf.PdfRect of the androidx.pdf viewer library, which is not served:
// a rectangle in page points on one page of a document.
package androidx.pdf

import android.graphics.RectF

data class PdfRect(val pageNum: Int, val pageRect: RectF)
