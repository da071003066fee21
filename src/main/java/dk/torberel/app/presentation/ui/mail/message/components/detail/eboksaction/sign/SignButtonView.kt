/*
 * Adds the callback that the sign presenter uses to open the signing screen to a message view.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.base.MessageView

interface SignButtonView : MessageView
{
    fun openSignActivity(msg: Message)
}
