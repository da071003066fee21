package app.ui.rows

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.ContentBinding

/**
 * An EpoxyModel for a static layout with nothing to bind.
 */
class SpacerRowModel :
    ViewBindingEpoxyModel<ContentBinding>(LayoutIds.spacerRow) {

    /**
     * No view state is ever set, so nothing needs resetting either.
     */
    override fun bind(binding: ContentBinding) = Unit
}
