// Stand-in for androidx.pdf.selection.Selection of the androidx.pdf viewer library, which is not
// served: what the user has selected, by its areas on the pages.
package androidx.pdf.selection

import androidx.pdf.PdfRect

interface Selection {
    val bounds: List<PdfRect>
}
