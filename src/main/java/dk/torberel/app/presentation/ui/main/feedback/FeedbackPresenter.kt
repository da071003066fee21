package dk.torberel.app.presentation.ui.main.feedback

import dk.taltaren.arch.presentation.base.BaseView as a_2

/**
 * Receives the text from the feedback input and reports back through FeedbackView.
 */
interface FeedbackPresenter : a_2<FeedbackView> {
    fun sendFeedback(message: String)
}
