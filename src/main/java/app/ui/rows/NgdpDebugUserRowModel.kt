/*
 * Renders one user as a tappable name button in a debug list, and a tap hands that user to the
 * selection listener.
 */
package app.ui.rows

import android.view.View
import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.UserViewHolder
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsEpoxyController

data class NgdpDebugUserRowModel(
    val data: User,
    val callback: NgdpOptionsEpoxyController.UserSelectionListener
) : ViewBindingEpoxyModel<UserViewHolder>(LayoutIds.ngdpDebugUserRow) {
    override fun bind(binding: UserViewHolder) {
        binding.nameButton.text = data.name
        // The listener is set again on every bind, so a reused button always reports the user of
        // the model bound last.
        binding.nameButton.setOnClickListener(this::onUserClick)
    }

    private fun onUserClick(view: View) {
        callback.onUserSelected(data)
    }

    override fun toString(): String = "NgdpDebugUserRow(data=$data, callback=$callback)"
}
