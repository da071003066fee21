/*
 * Drives the reply button for one message. loadMessage stores the message and has the view show
 * its reply state; for Torberel messages it also runs the reply-form interactor in the presenter's
 * scope. The interactor reports back through showForm or showError, because init registers this
 * presenter as its callback, and these only toggle the action description. A click starts a reply
 * only for a Torberel message that has a reply form or a reply status of type 2.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply

import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.reply.GetTorberelReplyFormInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import logging.Logger

class ReplyButtonComponentPresenter(
    private val getTorberelReplyFormInteractor: GetTorberelReplyFormInteractor
) : BasePresenterImpl<ReplyView>(), ReplyPresenter, GetTorberelReplyFormInteractor.Callback {

    init {
        getTorberelReplyFormInteractor.setCallback(this)
    }

    private var currentMessage: Message? = null

    override fun loadMessage(message: Message?) {
        currentMessage = message
        if (message != null) {
            runWithView {
                showReplyState(message)
            }
            if (message is Message.TorberelMessage) {
                checkReplyStatus(message)
            }
        }
    }

    private fun checkReplyStatus(message: Message.TorberelMessage) {
        launchInScope {
            val folderId = message.folderId
            // A message without a folder id is queried with folder "0".
            val input = GetTorberelReplyFormInteractor.Input(message.messageId, folderId ?: "0")
            getTorberelReplyFormInteractor.setInput(input)
            getTorberelReplyFormInteractor.run()
        }
    }

    override fun onReplyClicked() {
        val msg = currentMessage
        if (msg != null && msg is Message.TorberelMessage) {
            try {
                // If the message has neither a form nor that status type, the click is ignored
                // without any feedback.
                val replyState = msg.replyForm != null || msg.replyStatus?.type == 2
                if (replyState) {
                    runWithView {
                        startReply(msg)
                    }
                }
            } catch (e: Throwable) {
                Logger.error("Can't reply: ${e}")
            }
        }
    }

    /**
     * Only the replied flag is used here; inputs, outputs, errors and validity are ignored.
     */
    override fun showForm(inputs: List<FormInput>, outputs: Map<String, String>, errors: Map<String, String>, valid: Boolean, replied: Boolean) {
        runWithView {
            setActionDescriptionVisible(replied)
        }
    }

    override fun showError(error: ViewError) {
        runWithView {
            // Any interactor error hides the description.
            setActionDescriptionVisible(false)
        }
    }
}
