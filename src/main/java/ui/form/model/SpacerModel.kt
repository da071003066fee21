/*
 * Inflates the spacer layout and binds no data, since bind is empty.
 */
package ui.form.model

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.SimpleFrameBinding

class SpacerModel : ViewBindingEpoxyModel<SimpleFrameBinding>(LayoutIds.SPACER) {
    override fun SimpleFrameBinding.bind() {
    }
}
