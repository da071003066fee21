package pdfform

import android.content.Context
import android.util.Range

/**
 * Stateless; all input comes through the arguments.
 */
object PageRangeFormatter {
    /**
     * Returns a human-readable string describing the pages [range] spans, based on the given string
     * template IDs [rangePageResId] and [singlePageResId]. Note that the start of [range] denotes
     * the 0-indexed first page, but this function will return 1-indexed page numbers in the output.
     * If the end of range is less than the start, or they are equal, this function returns
     * [singlePageResId] with a single page number as the argument. If the range spans more than
     * one page, this function uses [rangePageResId].
     *
     * @param context The context to use for string resource retrieval.
     * @param range The range to be described.
     * @param pageCount The page count of the document the [range] belongs to; used only for
     * formatting the text.
     * @param singlePageResId The ID of the string template that will represent a single-page range,
     * or invalid range. This will be formatted with two arguments: range start + 1, then
     * [pageCount]. Note that if [range] is invalid (i.e. end less than start), then 0 will be
     * passed as the first argument.
     * @param rangePageResId The ID of the string template that will represent a
     * multi-page range. This will be formatted with three arguments: range start + 1, range end +
     * 1, then [pageCount]. If it equals [singlePageResId], it is formatted with range start + 1,
     * then [pageCount].
     *
     * @return A string describing the page range.
     */
    fun pageRangeText(
        context: Context,
        range: Range<Int>,
        pageCount: Int,
        singlePageResId: Int,
        rangePageResId: Int
    ): String {
        // Bounds are 0-indexed and output is 1-indexed. For example, [3,3] with 10 pages formats
        // singlePageResId with 4 and 10.
        return if (range.upper <= range.lower) {
            // An inverted range passes 0 as the page number instead of either bound.
            if (range.upper < range.lower) {
                // Invalid range.
                context.getString(
                    singlePageResId,
                    0,
                    pageCount
                )
            } else {
                // Single-page range.
                context.getString(
                    singlePageResId,
                    range.lower + 1,
                    pageCount
                )
            }
        } else {
            // Multi-page range.
            val resId = if (singlePageResId == rangePageResId) singlePageResId else rangePageResId
            // When both ids are equal, only two arguments are passed, so the range end is dropped.
            // For example, [2,4] with 10 pages formats 3 and 10.
            if (resId == singlePageResId) {
                context.getString(
                    resId,
                    range.lower + 1,
                    pageCount
                )
            } else {
                // For example, [2,4] with 10 pages formats 3, 5 and 10.
                context.getString(
                    resId,
                    range.lower + 1,
                    range.upper + 1,
                    pageCount
                )
            }
        }
    }
}
