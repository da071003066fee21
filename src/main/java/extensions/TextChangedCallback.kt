package extensions

import android.widget.TextView
import app.presentation.common.onTextChanged

/** Calls [callback] with the new text after each change of the field. */
fun TextView.addTextChangedCallback(callback: (String) -> Unit) = onTextChanged(callback)
