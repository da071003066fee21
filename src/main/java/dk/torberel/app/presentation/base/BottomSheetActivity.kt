package dk.torberel.app.presentation.base

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the screens shown as a sheet over the previous one. [peakHeightFlow] holds the height,
 * in pixels, that the sheet leaves uncovered; the screens here open fully expanded, so it is 0.
 */
abstract class BottomSheetActivity : InjectableActivity() {

    val peakHeightFlow: StateFlow<Int>? = MutableStateFlow(0)

    open fun isStartExpanded(): Boolean = true

    /** Puts [view] in the sheet as its content. */
    fun addContentView(view: View) = setContentView(view)

    /** The sheet's own header over the content; the sheets here have none. */
    fun getHeaderView(): View? = null
}
