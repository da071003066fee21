/*
 * Epoxy row for an empty message list that shows a title and message, and reports button taps as
 * true for open and false for close.
 */
package app.ui.rows

import android.view.View
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.MessageEmptyBinding

data class MessageEmptyState(
    val title: String,
    val message: String,
    val isSharedUser: Boolean,
    val onOpenShared: (Boolean) -> Unit = {},
    val ngdpIsDisabled: Boolean,
) : ViewBindingEpoxyModel<MessageEmptyBinding>(LayoutIds.MESSAGE_EMPTY_STATE) {

    override fun MessageEmptyBinding.bind() {
        titleView.text = title
        emptySubHeader.text = message
        // The buttons show only when isSharedUser is true and ngdpIsDisabled is false; with
        // ngdpIsDisabled true, the next line also hides the sub-header.
        emptyButtonHolder.visibility = if (isSharedUser && !ngdpIsDisabled) View.VISIBLE else View.GONE
        emptySubHeader.visibility = if (ngdpIsDisabled) View.GONE else View.VISIBLE

        openButton.setOnClickListener {
            onOpenShared(true)
        }

        closeButton.setOnClickListener {
            onOpenShared(false)
        }
    }
}
