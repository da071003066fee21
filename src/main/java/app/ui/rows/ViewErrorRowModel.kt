/*
 * Shows a ViewError as a list row, copying its title and message into the title and message text
 * views each time the row is bound.
 */
package app.ui.rows

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.ViewErrorViewHolder
import dk.torberel.app.domain.models.local.ViewError

/**
 * An [EpoxyModel] representing [ViewError].
 *
 * @property viewError The [ViewError] to bind.
 */
class ViewErrorRowModel(val viewError: ViewError) :
    ViewBindingEpoxyModel<ViewErrorViewHolder>(LayoutIds.viewErrorRow) {

    override fun bind(binding: ViewErrorViewHolder) {
        binding.titleView.text = viewError.title
        binding.messageView.text = viewError.message
    }
}
