/*
 * Binds the submit button's enabled state and forwards each tap to the required onClick callback.
 */
package ui.form.model

import android.view.View
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.SingleButtonFrameBinding

data class SubmitButtonModel(
    val isEnabled: Boolean,
    val onClick: () -> Unit
) : ViewBindingEpoxyModel<SingleButtonFrameBinding>(LayoutIds.SUBMIT_BUTTON) {
    override fun SingleButtonFrameBinding.bind() {
        // A disabled button gets no clicks, so onClick runs only while isEnabled is true.
        actionButton.isEnabled = isEnabled
        actionButton.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View) {
        onClick.invoke()
    }
}
