/*
 * Presenter contract for the reply component: it loads a possibly null message and handles reply
 * clicks.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface ReplyPresenter: BaseView<ReplyView> {
    fun loadMessage(message: Message?)
    fun onReplyClicked()
}
