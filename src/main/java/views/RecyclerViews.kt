package views

import androidx.recyclerview.widget.RecyclerView

/** A list laid out inside a scrolling parent leaves the scrolling to it when this is false. */
fun RecyclerView.setScrollingEnabled(enabled: Boolean) {
    isNestedScrollingEnabled = enabled
}
