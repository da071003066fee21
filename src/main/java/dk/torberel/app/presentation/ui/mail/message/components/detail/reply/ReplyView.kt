/*
 * Callbacks the reply component implements: toggling the description, rendering a message's reply
 * state and starting the reply screen.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.base.MessageView

interface ReplyView: MessageView {
    fun setActionDescriptionVisible(visible: Boolean)
    fun showReplyState(msg: Message)
    fun startReply(msg: Message)
}
