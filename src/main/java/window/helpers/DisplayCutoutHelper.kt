/*
 * Returns each of the four safe insets of a display cutout, in pixels, read straight from the
 * platform DisplayCutout without change.
 */
package window.helpers

import android.view.DisplayCutout

/**
 * Reads the safe insets of a display cutout.
 */
object DisplayCutoutHelper {

    fun getSafeInsetBottom(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetBottom
    }

    fun getSafeInsetLeft(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetLeft
    }

    fun getSafeInsetRight(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetRight
    }

    fun getSafeInsetTop(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetTop
    }
}
