/*
 * Shows the FOLDER_SPACER layout as it is; bind sets nothing, so the layout alone decides its
 * look.
 */
package app.ui.rows

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.FolderSpacerBinding

class FolderSpacerModel : ViewBindingEpoxyModel<FolderSpacerBinding>(LayoutIds.FOLDER_SPACER) {

    override fun FolderSpacerBinding.bind() {
        // Nothing to bind
    }
}
