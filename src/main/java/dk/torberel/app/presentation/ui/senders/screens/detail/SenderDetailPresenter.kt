/*
 * Actions the sender detail screen requests: load a sender, and register or unregister it, paired
 * with SenderDetailView.
 */
package dk.torberel.app.presentation.ui.senders.screens.detail

import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BaseView

interface SenderDetailPresenter : BaseView<SenderDetailView> {
    fun loadSender(sender: Sender)

    fun registerSender(sender: Sender)

    fun unregisterSender(sender: Sender)
}
