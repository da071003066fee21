/*
 * Epoxy row that passes its whole folder list to one view and routes folder taps to the given
 * callback.
 */
package app.ui.rows

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.FolderSquareBinding
import dk.torberel.app.domain.models.folder.Folder

data class FolderSquaresModel(
    val folders: List<Folder> = emptyList(),
    val clickListener: (Folder) -> Unit = {}
) : ViewBindingEpoxyModel<FolderSquareBinding>(LayoutIds.FOLDER_SQUARES) {


    override fun FolderSquareBinding.bind() {

        folderView.setData(folders)
        // Reassigned on each bind, replacing any earlier click listener.
        folderView.onFolderClick = clickListener

    }

}
