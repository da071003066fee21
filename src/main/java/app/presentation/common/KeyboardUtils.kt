package app.presentation.common

import android.view.View

/** The keyboard helper the folder form calls; hides the soft keyboard through View.hideKeyboard. */
object KeyboardUtils {
    fun hideKeyboard(view: View) = view.hideKeyboard()

    fun hideKeyboard(fragment: androidx.fragment.app.Fragment) = fragment.hideKeyboard()
}

/** Hides the soft keyboard from the fragment's view, if it has one. */
fun androidx.fragment.app.Fragment.hideKeyboard() {
    view?.hideKeyboard()
}
