package extensions

import android.widget.TextView
import app.presentation.common.onTextChanged

/** Calls [callback] with the new text after each change of the field. */
fun TextView.addTextChangedCallback(callback: (String) -> Unit) = onTextChanged(callback)

/** The names the eKey PIN form calls [addTextChangedCallback] by. */
fun TextView.onTextChangedCallback(callback: (String) -> Unit) = onTextChanged(callback)

fun TextView.onTextValueChanged(callback: (String) -> Unit) = onTextChanged(callback)
