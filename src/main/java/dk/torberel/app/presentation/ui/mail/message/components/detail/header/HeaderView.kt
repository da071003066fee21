/*
 * View contract for the message header, through which the presenter hands over the message to
 * display.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.header

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.base.MessageView

interface HeaderView : MessageView
{
    fun showMessage(message: Message)
}
