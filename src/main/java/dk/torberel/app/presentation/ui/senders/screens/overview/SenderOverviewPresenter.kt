/*
 * Defines the sender overview presenter, bound to a SenderOverviewView, that reacts to a sender
 * picked for details or options.
 */
package dk.torberel.app.presentation.ui.senders.screens.overview

import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.presentation.base.BaseView

interface SenderOverviewPresenter : BaseView<SenderOverviewView>
{
    fun showSenderDetails(sender: Sender)
    fun showSenderOptions(sender: Sender)
}
