// Stand-in for androidx.pdf.view.Highlight of the androidx.pdf viewer library, which is not
// served: an area of a page drawn over in one colour.
package androidx.pdf.view

import androidx.pdf.PdfRect

data class Highlight(val area: PdfRect, val color: Int)
