/*
 * Callbacks the reply header presenter uses to show the logo and the reply-by date, and to open
 * the reply screen.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.base.MessageView
import java.util.Date

interface ReplyHeaderView : MessageView {

    fun showSenderLogo(msg: Message?)

    fun showReplyByDate(date: Date)

    fun openReplyScreen(msg: Message)
}
