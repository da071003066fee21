/*
 * Two Robolectric tests. The first attaches PdfViewerFragment to a bare FragmentActivity and gives
 * it a PDF copied from the test resources into the cache directory. It then finds the search bar
 * and the page column by their child positions and drives search by typing into the query box. The
 * second renders two SearchState values through PdfSearchPresenter straight onto a PdfSearchView.
 */
package pdf.search

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import androidx.pdf.view.search.PdfSearchView
import androidx.pdf.viewer.fragment.PdfViewerFragment
import app.pdf.search.SearchState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfSearchTest {
    @Test fun viewerShowsThePagesAndSearchHighlightsAWordOfTheDocument() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pdf = File(activity.cacheDir, "attachment.pdf")
        pdf.writeBytes(javaClass.getResourceAsStream("/attachment.pdf")!!.readBytes())
        val viewer = PdfViewerFragment()
        // commitNow builds the fragment's view synchronously, so f7 below loads the document at
        // once and requireView does not throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, viewer).commitNow()
        viewer.f7(Uri.fromFile(pdf))

        val root = viewer.requireView() as ViewGroup
        // The fragment's root holds the search bar at index 0 and the ScrollView of page images at
        // index 1.
        val pages = (root.getChildAt(1) as ScrollView).getChildAt(0) as ViewGroup
        assertEquals(1, pages.childCount)
        // the 200 x 100 points page is drawn at twice its size
        assertEquals(400, ((pages.getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap.width)
        val search = root.getChildAt(0) as PdfSearchView
        // Setting the text fires the fragment's watcher, which searches synchronously, so the
        // assertions can follow directly.
        search.searchQueryBox.setText("TOTAL")

        assertEquals(activity.getString(androidx.pdf.B_2.V, 1, 1), search.matchStatusTextView.text.toString())
        val highlight = viewer.highlights.single()
        assertEquals(0, highlight.area.pageNum)
        // "total" follows "Invoice " on the line at y = 50 of a 100 points high page
        val rect = highlight.area.pageRect
        assertTrue("$rect", rect.left > 60 && rect.right < 110 && rect.top < 50 && rect.bottom > 45)

        search.searchQueryBox.setText("absent")
        // With no match the fragment keeps index -1, so the status is formatted with 0 of 0.
        assertEquals(activity.getString(androidx.pdf.B_2.V, 0, 0), search.matchStatusTextView.text.toString())
        assertTrue(viewer.highlights.isEmpty())
        assertFalse(search.findNextButton.isEnabled)
    }

    @Test fun closedSearchIsHiddenAndIdleSearchIsShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = PdfSearchView(activity)
        val presenter = PdfSearchPresenter(view)
        presenter.render(SearchState.Closed)
        assertEquals(View.GONE, view.visibility)
        presenter.render(SearchState.Idle)
        assertEquals(View.VISIBLE, view.visibility)
    }
}
