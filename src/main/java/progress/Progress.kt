package progress

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

private const val PROGRESS_TAG = "progress"

/** Shows or hides a spinner centred over the activity's content. */
fun Activity.showProgress(show: Boolean) {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    val bar = content.findViewWithTag<View>(PROGRESS_TAG) ?: ProgressBar(this).also {
        it.tag = PROGRESS_TAG
        content.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    bar.visibility = if (show) View.VISIBLE else View.GONE
}
