package view.extensions

import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/** Gives a menu item the description that screen readers announce for it. */
object AccessibilityHelper {
    fun setContentDescription(item: MenuItem?, description: CharSequence?) {
        if (item != null) MenuItemCompat.setContentDescription(item, description)
    }
}
