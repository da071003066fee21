/*
 * Routes a sender to the view by its type. A Torberel sender reaches showSender only when its
 * group list is non-null, so a sender without groups leaves the view as it was.
 */
package dk.torberel.app.presentation.ui.senders.components

import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SenderGroupsPresenterImpl() : BasePresenterImpl<SenderGroupsView>(), SenderGroupsPresenter {

    override fun setSender(sender: Sender) {
        when (sender) {
            is Sender.TorberelSender -> { showTorberelGroups(sender) }
            is Sender.NgdpSender -> { showNgdpGroups(sender) }
        }
    }

    private fun showTorberelGroups(sender: Sender.TorberelSender) {
        runWithView {
            if (sender.groups != null) {
                it.showSender(sender)
            }
        }
    }

    private fun showNgdpGroups(sender: Sender.NgdpSender) {
    }
}
