/*
 * Draws a divider drawable under ekey rows. getItemOffsets adds the drawable's intrinsic height
 * below every item. onDraw paints the divider into that gap, inset 72dp from the left. The inset
 * is dropped when the row or the row after it has one particular view type, so the divider runs
 * full width.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.presentation.common.dp
import app.di.ResDrawable

class EkeyDividerDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Construction throws if the drawable cannot be loaded.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, ResDrawable.divider)!!

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom += divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView) {
        // Any exception is discarded. A failure ends drawing for that frame without crashing.
        runCatching {
            // The last visible child gets no divider; with zero or one children nothing is drawn.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)

                val bottom = child.bottom
                var leftOffset = 72.dp
                val childPosition = parent.getChildAdapterPosition(child)
                // Dividers touching this view type span the full width
                if (parent.adapter?.getItemViewType(childPosition) == 42762461) {
                    leftOffset = 0
                }
                if (parent.adapter?.getItemViewType(childPosition + 1) == 42762461) {
                    leftOffset = 0
                }
                val left = parent.paddingLeft + leftOffset
                val right = parent.width - parent.paddingRight
                val top = child.bottom + divider.intrinsicHeight
                // The argument order gives a rectangle from the child's bottom down by the divider
                // height. For example, bottom 200 and height 2 give 200..202, which fills the gap
                // reserved in getItemOffsets.
                divider.setBounds(left, bottom, right, top)
                divider.draw(canvas)
            }
        }
    }
}
