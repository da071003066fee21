package pdf.search

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.pdf.view.search.PdfSearchView
import app.pdf.search.SearchState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfSearchTest {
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
