/*
 * Binds a date field and a time field that show preformatted strings and cannot be typed into. A
 * tap on either the outer layout or the input itself calls the matching callback, so values change
 * only through the caller. The single error is shown on the time layout alone.
 */
package ui.form.model

import android.view.View
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.FormInputDateTimeBinding

data class FormInputDateTimeModel(
    val date: String,
    val time: String,
    val error: String? = null,
    val onClickDate: (() -> Unit)? = null,
    val onClickTime: (() -> Unit)? = null
) : ViewBindingEpoxyModel<FormInputDateTimeBinding>(LayoutIds.FORM_INPUT_DATE_TIME) {
    override fun FormInputDateTimeBinding.bind() {
        dateLayout.setOnClickListener(::onDateFieldClick)
        dateLayout.isEnabled = true
        dateInput.setOnClickListener(::onDateInputClick)
        // Input type 0 (TYPE_NULL) means no keyboard edits the date; the time input is set the
        // same way below.
        dateInput.inputType = 0
        dateInput.setText(date)
        timeLayout.setOnClickListener(::onTimeFieldClick)
        timeInput.setOnClickListener(::onTimeInputClick)
        timeLayout.error = error
        timeInput.setText(time)
        timeInput.inputType = 0
    }

    private fun onDateFieldClick(view: View) {
        onClickDate?.invoke()
    }

    private fun onDateInputClick(view: View) {
        onClickDate?.invoke()
    }

    private fun onTimeFieldClick(view: View) {
        onClickTime?.invoke()
    }

    private fun onTimeInputClick(view: View) {
        onClickTime?.invoke()
    }
}
