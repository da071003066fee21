package dk.torberel.app.presentation.ui.mail.message.components.detail.reply

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Keeps the message given to init. init shows its logo and, for NGDP messages only, its reply-by
 * date. onReply later asks the view to open the reply screen for that message.
 */
class ReplyHeaderComponentPresenter : BasePresenterImpl<ReplyHeaderView>(), ReplyHeaderPresenter {

    private var currentMessage: Message? = null

    override fun init(message: Message?) {
        currentMessage = message
        runWithView {
            showSenderLogo(message)
        }
        // Only NGDP messages show a reply-by date; torberel messages never do.
        if (message is Message.NgdpMessage && message.replyByDate != null) {
            runWithView {
                showReplyByDate(message.replyByDate!!)
            }
        }
    }

    override fun onReply() {
        // If init was never called or was given null, a reply click does nothing.
        currentMessage?.also { msg ->
            runWithView {
                openReplyScreen(msg)
            }
        }
    }
}
