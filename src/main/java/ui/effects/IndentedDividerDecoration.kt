package ui.effects

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.presentation.common.dpToPx

class IndentedDividerDecoration(
    private val drawable: Drawable,
    private val indentationDp: Int,
    @param:ColorInt @field:ColorInt private val backgroundColor: Int,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
      outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    outRect.bottom += drawable.intrinsicHeight
  }

  override fun onDraw(c: Canvas, parent: RecyclerView) {
    for (i in 0..(parent.childCount - 2)) {
      // We want to add a padding to the left
      // In case of RecyclerView, the decoration bounds are the whole bounds
      // Wrt the reference of RecyclerView, we first translate drawable in y
      val child = parent.getChildAt(i)
      val left: Int = parent.getPaddingLeft() + dpToPx(indentationDp)
      val top: Int = child.getBottom()
      val right: Int = parent.getWidth() - parent.getPaddingRight()
      val bottom: Int = child.getBottom() + drawable.getIntrinsicHeight()

      // Draw the background for padding
      val colorDrawable = ColorDrawable()
      colorDrawable.setColor(backgroundColor)
      colorDrawable.setBounds(parent.getPaddingLeft(), top, right, bottom)
      colorDrawable.draw(c)

      // Draw the translated divider
      drawable.setBounds(left, top, right, bottom)
      drawable.draw(c)
    }
  }
}
