/*
 * Screen callbacks: show a sender, toggle registration, open a URL, and report success or an error
 * beyond MessageView.
 */
package dk.torberel.app.presentation.ui.senders.screens.detail

import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.base.MessageView

interface SenderDetailView : MessageView {
    fun setRegistrationEnabled(enabled: Boolean)

    fun showSender(sender: Sender)

    fun openUrl(url: String)

    fun showSuccess()

    fun showError(message: String)
}
