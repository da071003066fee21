// Stand-in for com.daimajia.swipe.SwipeLayout (not served by the registry), with only what the app calls.
// A FrameLayout whose last child is the surface; each view given to addDrag sits beside the surface at its
// edge, and a horizontal swipe pulls it in (PullOut). close() puts the surface back.
package com.daimajia.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class DragEdge { Left, Right }

    enum class ShowMode { PullOut }

    enum class Status { Middle, Open, Close }

    var isSwipeEnabled = true
    var isLeftSwipeEnabled = true
    var isRightSwipeEnabled = true
    var showMode = ShowMode.PullOut

    private val dragViews = HashMap<DragEdge, View>()
    // How far the surface is moved: > 0 shows the Left view, < 0 the Right view.
    private var offset = 0
    private var startOffset = 0
    private var downX = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun addDrag(edge: DragEdge, child: View) {
        dragViews[edge] = child
        requestLayout()
    }

    fun close(smooth: Boolean) {
        offset = 0
        requestLayout()
    }

    val openStatus: Status
        get() = when {
            offset == 0 -> Status.Close
            offset == width(DragEdge.Left) || offset == -width(DragEdge.Right) -> Status.Open
            else -> Status.Middle
        }

    private fun surface(): View? =
        (childCount - 1 downTo 0).map { getChildAt(it) }.firstOrNull { it !in dragViews.values }

    // A Left view is pulled in by a swipe to the right, a Right view by a swipe to the left.
    private fun width(edge: DragEdge) = when {
        edge == DragEdge.Left && !isRightSwipeEnabled -> 0
        edge == DragEdge.Right && !isLeftSwipeEnabled -> 0
        else -> dragViews[edge]?.measuredWidth ?: 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        surface()?.offsetLeftAndRight(offset)
        dragViews[DragEdge.Left]?.let { it.layout(offset - it.measuredWidth, 0, offset, h) }
        dragViews[DragEdge.Right]?.let { it.layout(w + offset, 0, w + offset + it.measuredWidth, h) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled || dragViews.isEmpty()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startOffset = offset
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled || dragViews.isEmpty()) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startOffset = offset
            }
            MotionEvent.ACTION_MOVE ->
                offset = (startOffset + (ev.x - downX).toInt()).coerceIn(-width(DragEdge.Right), width(DragEdge.Left))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> offset = when {
                offset > width(DragEdge.Left) / 2 && offset > 0 -> width(DragEdge.Left)
                offset < -width(DragEdge.Right) / 2 && offset < 0 -> -width(DragEdge.Right)
                else -> 0
            }
        }
        requestLayout()
        return true
    }
}
