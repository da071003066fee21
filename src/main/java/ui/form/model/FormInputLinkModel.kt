/*
 * Shows a button with an optional label; a tap calls onClick, and does nothing when onClick is
 * null.
 */
package ui.form.model

import android.view.View
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.SingleButtonBinding

data class FormInputLinkModel(
    val label: String? = null,
    val onClick: (() -> Unit)? = null
) : ViewBindingEpoxyModel<SingleButtonBinding>(LayoutIds.FORM_INPUT_LINK) {
    override fun SingleButtonBinding.bind() {
        button.setOnClickListener(::onLinkClicked)
        button.text = label
    }

    private fun onLinkClicked(view: View) {
        onClick?.invoke()
    }
}
