/*
 * Shows one text label; a null label leaves the text view empty.
 */
package ui.form.model

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.FormInputDescriptionBinding

data class FormInputDescriptionModel(
    val label: String?
) : ViewBindingEpoxyModel<FormInputDescriptionBinding>(LayoutIds.FORM_INPUT_DESCRIPTION) {
    override fun FormInputDescriptionBinding.bind() {
        this.label.text = this@FormInputDescriptionModel.label
    }
}
