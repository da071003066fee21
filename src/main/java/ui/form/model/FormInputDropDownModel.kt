/*
 * Binds a labelled spinner with its options, an optional error line, an enabled state and the
 * selected position, reusing the spinner's adapter across binds.
 */
package ui.form.model

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.FormInputDropDownBinding

data class FormInputDropDownModel(
    val readonly: Boolean = false,
    val label: String?,
    val options: List<String>,
    val selectedPosition: Int,
    val error: String? = null,
    val onItemSelectedListener: AdapterView.OnItemSelectedListener
) : ViewBindingEpoxyModel<FormInputDropDownBinding>(LayoutIds.FORM_INPUT_DROP_DOWN) {
    @Suppress("UNCHECKED_CAST")
    override fun FormInputDropDownBinding.bind() {
        label.text = this@FormInputDropDownModel.label

        // populate/update options
        when (val adapter = spinner.adapter) {
            is ArrayAdapter<*> -> (adapter as ArrayAdapter<String>).run {
                clear()
                addAll(options)
                notifyDataSetChanged()
            }
            else -> ArrayAdapter(
                root.context,
                android.R.layout.simple_spinner_item,
                options.toMutableList()
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }.also {
                spinner.adapter = it
            }
        }

        // update error
        errorTv.visibility = error?.let { View.VISIBLE } ?: View.GONE
        errorTv.text = error

        // update enabled state
        spinner.isEnabled = !readonly

        // update selection
        spinner.onItemSelectedListener = null
        spinner.setSelection(selectedPosition)
        spinner.onItemSelectedListener = onItemSelectedListener
    }
}
