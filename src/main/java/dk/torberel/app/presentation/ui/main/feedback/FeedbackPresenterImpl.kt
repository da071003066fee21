/*
 * Sends a feedback message through the interactor and reports the outcome to the view. Loading is
 * shown while the message is in flight. On success the loading is hidden and the screen closes; on
 * failure the loading is hidden and the error is shown.
 */
package dk.torberel.app.presentation.ui.main.feedback

import dk.torberel.app.domain.interactors.SendFeedbackInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class FeedbackPresenterImpl(private val sendFeedbackInteractor: SendFeedbackInteractor) : BasePresenterImpl<FeedbackView>(), FeedbackPresenter {

    private fun handleSendSuccess() {
        runWithView {
            it.setLoadingVisible(false)
            it.close()
        }
    }

    private fun handleSendError(error: ViewError) {
        runWithView {
            it.setLoadingVisible(false)
            it.showError(error)
        }
    }

    override fun sendFeedback(message: String) {
        // The callbacks are replaced on every send, so only the latest request reports back. They
        // are set before the input and the launch, so the run has somewhere to deliver its result.
        sendFeedbackInteractor.output = SendFeedbackInteractor.Output({ handleSendSuccess() }, { handleSendError(it) })
        runWithView {
            it.setLoadingVisible(true)
        }
        sendFeedbackInteractor.input = SendFeedbackInteractor.Input(message)
        launchInteractor(sendFeedbackInteractor)
    }
}
