package dk.torberel.app.presentation.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import app.ui.binding.ContentStateBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.torberel.app.R
import dk.torberel.app.domain.models.DrawerMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the screens shown as a sheet over the previous one. [peakHeightFlow] holds the height,
 * in pixels, that the sheet leaves uncovered; the screens here open fully expanded, so it is 0
 * until a screen sets the peak height of its drawer ([updatePeakHeight]).
 */
abstract class BottomSheetActivity : InjectableActivity() {

    /** The sheet's frame, set by [inflateContent] or [addContentView]: its toolbar and the handle of its drawer. */
    class SheetBinding(val toolbarLayout: ContentStateBinding, val drawerHandle: View?)

    val peakHeightFlow: StateFlow<Int>? = MutableStateFlow(0)

    lateinit var binding: SheetBinding

    private var stateListener: ((Int) -> Unit)? = null

    open fun isStartExpanded(): Boolean = true

    /** Shows the sheet's frame (toolbar, content, drawer handle) with [layout] as its content. */
    fun inflateContent(@LayoutRes layout: Int) {
        // Inflated against a FrameLayout, as the frame's content is one, so its layout params fit.
        addContentView(layoutInflater.inflate(layout, FrameLayout(this), false))
    }

    /** Shows the sheet's frame with [view] as its content. */
    fun addContentView(view: View) {
        setContentView(R.layout.bottom_sheet_frame)
        findViewById<ViewGroup>(R.id.sheet_content).addView(view)
        binding = SheetBinding(ContentStateBinding.bind(findViewById(R.id.toolbarLayout)), findViewById(R.id.drawer_handle))
    }

    /** The sheet's header over its content: the frame's toolbar. */
    fun getHeaderView(): View? = findViewById(R.id.toolbarLayout)

    /** [listener] hears the drawer's state (BottomSheetBehavior's STATE_*) as [setDrawerMode] sets it. */
    fun setStateListener(listener: (Int) -> Unit) {
        stateListener = listener
    }

    /** The drawer's peak height, in dp. */
    fun updatePeakHeight(heightDp: Int) {
        (peakHeightFlow as MutableStateFlow<Int>).value = (heightDp * resources.displayMetrics.density).toInt()
    }

    fun setDrawerMode(mode: DrawerMode) {
        stateListener?.invoke(if (mode == DrawerMode.NORMAL && isStartExpanded()) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun closeViewer() {
        finish()
    }
}
