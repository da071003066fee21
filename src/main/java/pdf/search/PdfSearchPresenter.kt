/*
 * Maps each search state onto a PdfSearchView. Idle shows the bar with navigation disabled and
 * focuses the query box. Closed hides the bar and clears its text. Active fills in the match
 * status and the query. The presenter keeps no state of its own, so each render call sets only the
 * widget properties its branch touches.
 */
package pdf.search

import android.view.View
import androidx.pdf.B_2
import androidx.pdf.view.search.PdfSearchView
import app.pdf.search.SearchState

internal class PdfSearchPresenter(private val pdfSearchView: PdfSearchView) {
  fun render(uiState: SearchState) {
    when (uiState) {
      is SearchState.Idle -> showSearch()
      is SearchState.Closed -> hideSearch()
      is SearchState.Active -> renderResults(uiState)
    }
  }

  private fun hideSearch() {
    pdfSearchView.visibility = View.GONE
    pdfSearchView.searchQueryBox.setText("")
    pdfSearchView.matchStatusTextView.text = ""
  }

  private fun showSearch() {
    pdfSearchView.matchStatusTextView.visibility = View.GONE
    pdfSearchView.findPrevButton.isEnabled = false
    pdfSearchView.findNextButton.isEnabled = false
    pdfSearchView.visibility = View.VISIBLE
    if (!pdfSearchView.searchQueryBox.hasFocus()) {
      pdfSearchView.searchQueryBox.requestFocus()
    }
  }

  private fun renderResults(results: SearchState.Active) {
    pdfSearchView.matchStatusTextView.text =
        formatMatchStatus(results.currentMatch, results.totalMatches)
    // The content description comes from a different string resource than formatMatchStatus,
    // formatted with the same current and total counts.
    pdfSearchView.matchStatusTextView.contentDescription =
        pdfSearchView.context.getString(
            B_2.U,
            results.currentMatch,
            results.totalMatches
        )
    // Both navigation buttons are enabled only when at least one match exists; zero matches leaves
    // them disabled.
    if (results.totalMatches == 0) {
      pdfSearchView.findPrevButton.isEnabled = false
      pdfSearchView.findNextButton.isEnabled = false
    } else {
      pdfSearchView.findPrevButton.isEnabled = true
      pdfSearchView.findNextButton.isEnabled = true
    }
    pdfSearchView.matchStatusTextView.visibility = View.VISIBLE
    // The box is rewritten only when its text differs, so typing is not disturbed; after a rewrite
    // the caret moves to the end of the query.
    if ((pdfSearchView.searchQueryBox.text.toString() != results.query)) {
      pdfSearchView.searchQueryBox.setText(results.query)
      pdfSearchView.searchQueryBox.setSelection(results.query.length)
    }
    pdfSearchView.visibility = View.VISIBLE
  }

  private fun formatMatchStatus(currentSelection: Int, totalMatches: Int): String {
    return pdfSearchView.context.getString(
        B_2.V,
        currentSelection,
        totalMatches
    )
  }
}
