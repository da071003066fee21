package app.presentation.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Focuses the view, then shows the keyboard once the view is laid out.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    post { showKeyboard() }
}

/**
 * Calls [block] with the whole text after each change.
 */
fun TextView.onTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = block(s?.toString() ?: "")
        override fun afterTextChanged(s: Editable?) {}
    })
}

fun CharSequence.hasText(): Boolean = isNotBlank()

/**
 * Adds one value to the fragment's arguments, keeping the others.
 */
fun Fragment.putArgument(key: String, value: Any?) {
    arguments = (arguments ?: Bundle()).apply { putAll(bundleOf(key to value)) }
}

fun Activity.intentBuilder(): IntentBuilder = IntentBuilder(this)

/**
 * Opens [url] in the app that handles it; without such an app, [onError] gets the failure.
 */
fun Context.openUrl(url: String, onError: ((Exception) -> Unit)? = null) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())))
    } catch (e: ActivityNotFoundException) {
        onError?.invoke(e)
    }
}

fun Fragment.openUrl(url: String, onError: ((Exception) -> Unit)? = null) = requireContext().openUrl(url, onError)

/** Density-independent pixels to pixels. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun dpToPx(dp: Int): Int = dp.dp

/** Adds a parcelable argument and returns the fragment, so that calls chain. */
fun <T : Fragment> T.putParcelableArgument(key: String, value: android.os.Parcelable): T = apply { putArgument(key, value) }

/** Adds a string argument and returns the fragment, so that calls chain. */
fun <T : Fragment> T.putStringArgument(key: String, value: String): T = apply { putArgument(key, value) }

/** Shows a short message over the fragment's screen. */
fun Fragment.showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
