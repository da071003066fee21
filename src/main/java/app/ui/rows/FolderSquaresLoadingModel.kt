package app.ui.rows

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.LoadingBinding

/** Stands in for a row of folder squares (FolderSquaresModel) while its folders load: a progress row. */
class FolderSquaresLoadingModel : ViewBindingEpoxyModel<LoadingBinding>(LayoutIds.loading)
