package app.pdf.search

import androidx.pdf.PdfRect
import androidx.pdf.view.Highlight
import android.graphics.pdf.models.PageMatchBounds

/**
 * Holds highlight bounds for a single page.
 * 
 * @param pageNum The page number
 * @param pageMatchBounds The bounds of all matches on this page
 */
data class HighlightBound(
    val pageNum: Int,
    val pageMatchBounds: PageMatchBounds
) {
    /**
     * Returns one highlight per match bound on this page, all in the same color; a page with no
     * bounds yields an empty list.
     */
    fun createHighlights(highlightColor: Int): List<Highlight> {
        val highlights = mutableListOf<Highlight>()

        for (bounds in pageMatchBounds.bounds) {
            highlights.add(
                Highlight(
                    PdfRect(
                        pageNum,
                        bounds
                    ),
                    highlightColor
                )
            )
        }
        return highlights
    }
}
