/*
 * Callbacks the new-message presenter uses to draw contact-point chips, open the sender picker and
 * close; errors arrive through MessageView.
 */
package dk.torberel.app.presentation.ui.communication.components.newmessage

import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.torberel.app.presentation.base.MessageView

interface NewMessageView : MessageView
{
    fun showContactPoints(data: List<ContactPoint>)
    fun openSenderSelection(data: List<ContactPoint>)
    // The message is sent: the screen closes.
    fun close()
}
