/*
 * Presenter contract for the reply header: init takes the message, onReply handles clicks.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface ReplyHeaderPresenter : BaseView<ReplyHeaderView> {

    fun init(message: Message?)

    fun onReply()
}
