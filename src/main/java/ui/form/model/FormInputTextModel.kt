/*
 * Binds a text input layout with its hint, error, text, input type and IME action. It keeps the
 * cursor at the end when the text is replaced, and keeps exactly one model-supplied watcher
 * attached.
 */
package ui.form.model

import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.View
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.presentation.common.showKeyboard
import app.ui.binding.FormInputTextBinding

data class FormInputTextModel(
    val hint: String? = null,
    val text: String? = null,
    val error: String? = null,
    val multiline: Boolean,
    val inputType: Int,

    @Transient
    val onClick: (() -> Unit)? = null,

    @Transient
    val textWatcher: TextWatcher? = null,

    val imeOption: Int = EditorInfo.IME_ACTION_NEXT
) : ViewBindingEpoxyModel<FormInputTextBinding>(LayoutIds.FORM_INPUT_TEXT) {
    override fun FormInputTextBinding.bind() {
        inputLayout.hint = hint
        inputLayout.setOnClickListener { onLayoutClick(this) }
        // The error area is enabled only while an error string is present.
        inputLayout.isErrorEnabled = error != null
        inputLayout.error = error
        // The text is set before the watcher is swapped; the watcher still in the tag is detached
        // during setText, so it does not see this change.
        textEt.setTextKeepCursorAtEnd(text)
        textEt.inputType = this@FormInputTextModel.inputType
        textEt.minLines = if (multiline) 1 else 0
        textEt.imeOptions = imeOption
        textEt.setOnClickListener(::onTextClick)
        textEt.setTextWatcher(textWatcher)
    }

    /**
     * A tap on the layout focuses the input and shows the keyboard before calling onClick; a tap
     * on the text only calls onClick.
     */
    private fun onLayoutClick(binding: FormInputTextBinding) {
        binding.apply {
            textEt.requestFocus()
            textEt.showKeyboard()
        }
        onClick?.invoke()
    }

    private fun onTextClick(view: View) {
        onClick?.invoke()
    }
}
