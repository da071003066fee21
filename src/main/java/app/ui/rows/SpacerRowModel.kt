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
    override fun bind(binding: ContentBinding) = onBound?.invoke() ?: Unit

    private var onBound: (() -> Unit)? = null

    /** Run each time the row is bound: a list's last row asks for the next page with it. */
    fun endlessScrollHandler(handler: () -> Unit) {
        onBound = handler
    }
}
