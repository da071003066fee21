/*
 * Contract through which the presenter hands the view the sender whose groups are displayed.
 */
package dk.torberel.app.presentation.ui.senders.components

import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.base.MessageView

interface SenderGroupsView : MessageView
{
    fun showSender(sender: Sender)
}
