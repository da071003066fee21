/*
 * Screen contract that shows pending sender registrations, a logo and per-sender registration
 * results, on top of MessageView.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations.pending

import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.base.MessageView

interface PendingSendersView : MessageView {

	fun showRegistrations(data: List<Sender>)
	fun showLogo(url: String)
	fun showRegistrationResult(senderId: String, success: Boolean)

}
