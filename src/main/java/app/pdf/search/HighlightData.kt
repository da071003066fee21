package app.pdf.search

/**
 * Highlight data for rendering search highlights.
 * 
 * @param currentIndex The index of the current highlighted match
 * @param highlightBounds List of highlight bounds per page
 */
data class HighlightData(
    val currentIndex: Int,
    val highlightBounds: List<HighlightBound>
)
