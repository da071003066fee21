/*
 * Sets one boolean in a fragment's arguments, keeping entries already there.
 */
package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.putBooleanArgument(key: String, value: Boolean) {
    arguments = (arguments ?: Bundle()).apply { putBoolean(key, value) }
}
