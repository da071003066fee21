/*
 * Epoxy model that inflates the folder spacer layout and binds nothing to its views.
 */
package app.ui.rows

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.ShimmerBinding

class FolderSpacerModel2 :
    ViewBindingEpoxyModel<ShimmerBinding>(LayoutIds.FOLDER_SPACER) {

    override fun ShimmerBinding.bind() {
        // spacer only, nothing to bind
    }
}
