// Stand-in for androidx.pdf.viewer.fragment.PdfViewerFragment of the androidx.pdf viewer library,
// which is not served: shows a document's pages one under the other, with the search bar over
// them; the search runs through the app's pdf search classes (app.pdf.search, pdf.search).
package androidx.pdf.viewer.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.pdf.PdfDocument
import androidx.pdf.view.Highlight
import androidx.pdf.view.search.PdfSearchView
import app.pdf.search.DocumentState
import app.pdf.search.HighlightBound
import app.pdf.search.HighlightData
import app.pdf.search.SearchState
import pdf.search.PdfSearchPresenter

open class PdfViewerFragment : Fragment() {
    private var documentUri: Uri? = null
    private var documentState: DocumentState = DocumentState.Loading
    var highlights: List<Highlight> = emptyList()
        private set
    private var highlightData = HighlightData(-1, emptyList())
    private var query = ""
    private lateinit var searchView: PdfSearchView
    private lateinit var searchPresenter: PdfSearchPresenter
    private lateinit var pages: LinearLayout

    /** Sets the document to show (setDocumentUri). */
    fun f7(uri: Uri) {
        documentUri = uri
        if (view != null) load(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        searchView = PdfSearchView(context)
        pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchView)
            addView(ScrollView(context).apply { addView(pages) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchPresenter = PdfSearchPresenter(searchView)
        searchPresenter.render(SearchState.Idle)
        searchView.searchQueryBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != query) search(s.toString())
            }
        })
        searchView.findNextButton.setOnClickListener { step(1) }
        searchView.findPrevButton.setOnClickListener { step(-1) }
        documentUri?.let { load(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (documentState as? DocumentState.Loaded)?.pdfDocument?.close()
    }

    /**
     * Unlike the library's viewer, which opens the document and renders pages in the background as
     * they come into view, this stub opens the file and renders every page at PAGE_SCALE
     * synchronously on the calling thread.
     */
    private fun load(uri: Uri) {
        documentState = try {
            DocumentState.Loaded(PdfDocument.open(requireContext(), uri))
        } catch (e: Exception) {
            DocumentState.Error(e)
        }
        val document = (documentState as? DocumentState.Loaded)?.pdfDocument ?: return
        pages.removeAllViews()
        for (pageNum in 0 until document.pageCount) {
            pages.addView(PageView(requireContext(), pageNum).apply { setImageBitmap(document.renderPage(pageNum, PAGE_SCALE)) })
        }
    }

    /**
     * Unlike the library, which searches in the background, this stub searches every page
     * synchronously on each change of the query.
     */
    private fun search(text: String) {
        query = text
        val document = (documentState as? DocumentState.Loaded)?.pdfDocument ?: return
        val bounds = (0 until document.pageCount).flatMap { page -> document.searchPage(page, text).map { HighlightBound(page, it) } }
        highlightData = HighlightData(if (bounds.isEmpty()) -1 else 0, bounds)
        showMatches()
    }

    private fun step(by: Int) {
        val total = highlightData.highlightBounds.size
        if (total == 0) return
        highlightData = highlightData.copy(currentIndex = (highlightData.currentIndex + by + total) % total)
        showMatches()
    }

    private fun showMatches() {
        val bounds = highlightData.highlightBounds
        highlights = bounds.flatMapIndexed { i, bound ->
            bound.createHighlights(if (i == highlightData.currentIndex) CURRENT_MATCH_COLOR else MATCH_COLOR)
        }
        searchPresenter.render(SearchState.Active(query, highlightData.currentIndex + 1, bounds.size))
        for (i in 0 until pages.childCount) pages.getChildAt(i).invalidate()
    }

    private inner class PageView(context: Context, private val pageNum: Int) : ImageView(context) {
        private val paint = Paint()

        init {
            adjustViewBounds = true
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val scale = PAGE_SCALE * width / (drawable?.intrinsicWidth ?: return).coerceAtLeast(1)
            for (highlight in highlights.filter { it.area.pageNum == pageNum }) {
                paint.color = highlight.color
                val r = highlight.area.pageRect
                canvas.drawRect(r.left * scale, r.top * scale, r.right * scale, r.bottom * scale, paint)
            }
        }
    }

    private companion object {
        const val PAGE_SCALE = 2f
        const val MATCH_COLOR = 0x66FFD600
        const val CURRENT_MATCH_COLOR = 0x99FF6D00.toInt()
    }
}
