/*
 * View side of feedback: closing and toggling the loading panel.
 */
package dk.torberel.app.presentation.ui.main.feedback

import dk.torberel.app.presentation.base.MessageView

interface FeedbackView: MessageView {
    fun close()
    fun setLoadingVisible(show: Boolean)
}
