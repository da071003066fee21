/*
 * Pushes a new value into an EditText without firing its own text watcher and without moving the
 * cursor when the text is unchanged. setTextWatcher keeps the one attached watcher in the view's
 * tag, and updateTextIfChanged reads that same tag to detach the watcher around setText, so
 * nothing else may store a different object in that tag.
 */
package ui.form.model

import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

fun EditText.setTextKeepCursorAtEnd(text: CharSequence?) {
    setTextAndSelectEnd(text)
}

fun EditText.setTextWatcher(textWatcher: TextWatcher?) {
    (tag as? TextWatcher)?.let(::removeTextChangedListener)
    textWatcher?.let {
        addTextChangedListener(it)
        tag = it
    }
}

private fun textDiffers(text: CharSequence?, other: CharSequence?): Boolean {
    // The same reference, or both null, counts as unchanged; exactly one null counts as changed.
    if (text === other) return false
    if (text == null || other == null) return true
    val textLength: Int = text.length
    if (textLength != other.length) return true

    // Spanned text is compared with equals so that style differences count;
    // plain text is compared char by char.
    if (text is Spanned) return text != other
    for (i in 0 until textLength) {
        if (text[i] != other[i]) {
            return true
        }
    }

    return false
}

private fun EditText.setTextAndSelectEnd(text: CharSequence?) {
    // The cursor jumps to the end only when the text was actually replaced, so equal text leaves
    // the user's cursor where it was.
    if (updateTextIfChanged(text)) {
        setSelection(length())
    }
}

private fun TextView.updateTextIfChanged(text: CharSequence?): Boolean {
    if (!textDiffers(text, this.text)) {
        return false
    }
    val watcher = tag as? TextWatcher // detached so setText doesn't trigger it
    watcher?.let(::removeTextChangedListener)
    setText(text)
    watcher?.let(::addTextChangedListener)
    return true
}
