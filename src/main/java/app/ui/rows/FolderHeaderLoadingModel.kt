package app.ui.rows

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.LoadingBinding

/** Stands in for a folder header (FolderHeaderModel) while its folders load: a progress row. */
class FolderHeaderLoadingModel : ViewBindingEpoxyModel<LoadingBinding>(LayoutIds.loading)
