package app.pdf.search

/**
 * Holds state related to the document search.
 */
sealed interface SearchState {
    /** The search widget is hidden */
    object Closed : SearchState

    /** The search widget is displayed, but no search has been initiated */
    object Idle : SearchState

    /** Search widget is open with active query and results */
    data class Active(
        val query: String,
        val currentMatch: Int,
        val totalMatches: Int
    ) : SearchState
}
