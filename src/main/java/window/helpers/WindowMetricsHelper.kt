/*
 * Reads the current window's bounds and insets from the WindowManager of the given context,
 * querying it afresh on each call. The insets are wrapped in WindowInsetsCompat so callers get the
 * AndroidX type.
 */
package window.helpers

import android.content.Context
import android.graphics.Rect
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat

object WindowMetricsHelper {
    fun getWindowBounds(context: Context): Rect {
        val wm = context.getSystemService(WindowManager::class.java)
        // Bounds cover the whole window in pixels, including areas under system bars.
        return wm.currentWindowMetrics.bounds
    }

    fun getWindowInsets(context: Context): WindowInsetsCompat {
        val wm = context.getSystemService(WindowManager::class.java)
        val windowInsets: WindowInsets = wm.currentWindowMetrics.windowInsets
        return androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
    }
}
