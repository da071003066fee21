package view.extensions

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The system bars' appearance controller of a window, on every API level. */
object SystemBarsCompat {
    fun insetsController(window: Window, view: View): WindowInsetsControllerCompat = WindowCompat.getInsetsController(window, view)
}
