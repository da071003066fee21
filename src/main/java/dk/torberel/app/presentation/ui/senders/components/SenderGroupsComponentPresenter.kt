/*
 * Routes a selected sender by its subtype. For a Torberel sender, it passes the whole sender to
 * the view's showGroups from inside runWithView, so whether anything is shown depends on the view
 * that the base presenter supplies.
 */
package dk.torberel.app.presentation.ui.senders.components

import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SenderGroupsComponentPresenter : BasePresenterImpl<ChannelContentContract.View>(), CommunicationContract.Presenter {

    /**
     * Only TorberelSender and NgdpSender are matched; any other Sender is ignored.
     */
    override fun onSenderSelected(sender: Sender) {
        if (sender is Sender.TorberelSender)
            showTorberelGroups(sender)
        else if (sender is Sender.NgdpSender)
            showNgdpGroups(sender)
    }

    private fun showTorberelGroups(sender: Sender.TorberelSender) {
        runWithView {
            // A sender whose groups are null leaves the view unchanged. showGroups receives the
            // sender itself rather than the groups list, so from this path the view never gets a
            // Torberel sender without groups.
            if (sender.groups != null) {
                it.showGroups(sender)
            }
        }
    }
    private fun showNgdpGroups(sender: Sender.NgdpSender) {
    }
}
