/*
 * Epoxy row model that puts the header and sub-header strings into their text views and shows or
 * hides a logo.
 */
package app.ui.rows

import androidx.core.view.isVisible
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.FolderHeaderBinding

data class FolderHeaderModel(
    val header: String = "",
    val subHeader : String = "",
    val showNgdpLogo: Boolean = false
) : ViewBindingEpoxyModel<FolderHeaderBinding>(LayoutIds.FOLDER_HEADER) {

    override fun bind(binding: FolderHeaderBinding) {
        binding.headerTv.text = header
        binding.subHeaderTv.text = subHeader
        // When isVisible is false the logo is set to GONE, so it takes no space in the row.
        binding.folderNgdpLogoIv.isVisible = showNgdpLogo
    }


}
