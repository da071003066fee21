/*
 * Builds the rows of a reply form from four inputs: the form's inputs, the current value per input
 * name, the error per name and whether the form is valid. Each named input gets an optional
 * description row and then a row chosen by its type: date/time picker, one checkbox per option,
 * dropdown or text field. Each row's taps and edits are reported by input name through the
 * Callback set on the controller. Those handlers are looked up when the user acts, not when the
 * row is built. The last rows are a spacer and the submit button.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_form

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import app.epoxy.addToCollector
import com.airbnb.epoxy.Typed4EpoxyController
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.formreply.FormInputType
import java.text.SimpleDateFormat
import java.util.Date
import ui.form.model.FormInputDateTimeModel
import ui.form.model.FormInputDescriptionModel
import ui.form.model.FormInputDropDownModel
import ui.form.model.FormInputTextModel
import ui.form.model.ReplyCheckBoxModel
import ui.form.model.SpacerModel
import ui.form.model.SubmitButtonModel

/**
 * The rows of a reply form: one row per input (its options for lists and checkboxes), then the
 * submit button, enabled while the form is valid. Data: the inputs, their values, their errors and
 * whether the form is valid.
 */
class ReplyFormEpoxyController : Typed4EpoxyController<List<FormInput>?, Map<String, String>?, Map<String, String>?, Boolean>() {

    /**
     * Handlers the rows call back into. Each gets the input's name first, so the owner can update
     * the value map and rebuild.
     */
    class Callback(
        val onLink: (String) -> Unit,
        val onCheckChanged: (String, String) -> Unit,
        val onDateClick: (String, Date?) -> Unit,
        val onTimeClick: (String, Date?) -> Unit,
        val onInputChanged: (String, String) -> Unit,
        val onSubmitClick: () -> Unit
    )

    /**
     * Null until setCallback runs; every row calls it with a safe call, so taps made before then
     * do nothing.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Model ids are built from the input's position in the list, so the same input keeps the same
     * id across rebuilds.
     */
    override fun buildModels(inputs: List<FormInput>?, outputs: Map<String, String>?, errors: Map<String, String>?, valid: Boolean) {
        // With no inputs nothing is built, not even the submit button.
        inputs ?: return
        // An input with no name is skipped entirely, including its description, since values and
        // errors are keyed by name.
        inputs.forEachIndexed { index, input ->
            val name = input.name ?: return@forEachIndexed
            // A missing value becomes the empty string, which the date, list and dropdown branches
            // treat as nothing chosen.
            val value = outputs?.get(name).orEmpty()
            // An empty error string counts as no error.
            val error = errors?.get(name)?.takeIf { it.isNotEmpty() }
            input.description?.let { addToCollector("description$index", FormInputDescriptionModel(it)) }
            when (input.type) {
                FormInputType.DATE, FormInputType.DATETIME -> {
                    // The input's own format is used to parse the stored value, with a date-only
                    // or date-and-minutes default by type.
                    val format = SimpleDateFormat(input.format ?: if (input.type == FormInputType.DATE) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm")
                    // An empty or unparseable value gives a null date, so the row shows the label
                    // in the date slot and an empty time.
                    val date = runCatching { format.parse(value) }.getOrNull()
                    // Display always uses yyyy-MM-dd and HH:mm whatever format the value is stored
                    // in; the time is only filled for DATETIME.
                    addToCollector("input$index", FormInputDateTimeModel(
                        date = date?.let { SimpleDateFormat("yyyy-MM-dd").format(it) } ?: input.label.orEmpty(),
                        time = if (input.type == FormInputType.DATETIME) date?.let { SimpleDateFormat("HH:mm").format(it) }.orEmpty() else "",
                        error = error,
                        onClickDate = { callback?.onDateClick?.invoke(name, date) },
                        onClickTime = { callback?.onTimeClick?.invoke(name, date) }))
                }
                // Lists, checkboxes and radio boxes share one layout: a label row, then one
                // checkable row per option; only RADIOBOX is single choice.
                FormInputType.LIST, FormInputType.CHECKBOX, FormInputType.RADIOBOX -> {
                    addToCollector("label$index", FormInputDescriptionModel(input.label))
                    // The value holds the chosen option values joined by commas; for example "a,c"
                    // checks the options whose values are a and c.
                    val checked = value.split(',')
                    input.options.orEmpty().forEachIndexed { optionIndex, option ->
                        addToCollector("input$index-$optionIndex", ReplyCheckBoxModel(
                            label = option.name.orEmpty(),
                            checked = option.value in checked,
                            singleChoice = input.type == FormInputType.RADIOBOX,
                            onClick = { option.value?.let { callback?.onCheckChanged?.invoke(name, it) } }))
                    }
                }
                FormInputType.DROPDOWN -> {
                    val options = input.options.orEmpty()
                    // Position 0 is the "select" placeholder, so option i sits at position i + 1.
                    val names = listOf(Translation.reply.select) + options.map { it.name.orEmpty() }
                    // A value matching no option gives indexOfFirst -1, hence position 0, the
                    // placeholder; a value equal to the second option gives position 2.
                    addToCollector("input$index", FormInputDropDownModel(
                        label = input.label,
                        options = names,
                        selectedPosition = options.indexOfFirst { it.value == value } + 1,
                        error = error,
                        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                // Picking the placeholder maps to index -1, which getOrNull turns
                                // into null, so the empty string is reported.
                                callback?.onInputChanged?.invoke(name, options.getOrNull(position - 1)?.value.orEmpty())
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }))
                }
                else -> addToCollector("input$index", FormInputTextModel(
                    hint = input.label,
                    text = value,
                    error = error,
                    multiline = input.type == FormInputType.TEXTAREA,
                    inputType = when (input.type) {
                        // NUMBER accepts a sign and a decimal point.
                        FormInputType.NUMBER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                        FormInputType.TEXTAREA -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        else -> InputType.TYPE_CLASS_TEXT
                    },
                    textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            // Only text that differs from the value this row was built with is
                            // reported, so filling in the stored value on bind does not echo back
                            // as an edit.
                            if (s.toString() != value) callback?.onInputChanged?.invoke(name, s.toString())
                        }
                    }))
            }
        }
        addToCollector("spacer", SpacerModel())
        // The button's enabled state follows the valid flag; the tap goes to onSubmitClick.
        addToCollector("submit", SubmitButtonModel(valid) { callback?.onSubmitClick?.invoke() })
    }
}
