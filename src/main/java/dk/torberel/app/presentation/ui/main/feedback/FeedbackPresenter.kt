/*
 * Contract for the feedback presenter: it sends one message.
 */
package dk.torberel.app.presentation.ui.main.feedback

import dk.taltaren.arch.presentation.base.BaseView

interface FeedbackPresenter : BaseView<FeedbackView> {
    fun sendFeedback(message: String)
}
