/*
 * View contract that the details presenter drives; showMessage receives the message whose header
 * should be shown.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.details

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.base.MessageView

interface DetailsView : MessageView
{
    fun showMessage(message: Message)
}
