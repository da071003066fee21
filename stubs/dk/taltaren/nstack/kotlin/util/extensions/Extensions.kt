// Stand-in for the NStack translation SDK's extensions: see dk.taltaren.nstack.kotlin.NStack.
package dk.taltaren.nstack.kotlin.util.extensions

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import dk.taltaren.nstack.kotlin.NStack

fun Context.getNSString(id: Int): String? = NStack.getTranslation(id, this)

fun Fragment.getNSString(id: Int): String? = requireContext().getNSString(id)

/** Density-independent pixels to pixels. */
val Int.dp: Int
    @JvmName("dpToPx") get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.getDp(): Int = dp

@JvmName("getDpOf")
fun getDp(value: Int): Int = value.dp

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
