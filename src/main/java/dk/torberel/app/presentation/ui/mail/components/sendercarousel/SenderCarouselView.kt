/*
 * Defines the callbacks for showing senders and a verification state, on top of ProgressView.
 */
package dk.torberel.app.presentation.ui.mail.components.sendercarousel

import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.base.ProgressView

interface SenderCarouselView : ProgressView
{
	fun showVerification(show: Boolean, verified: Boolean)
	fun showSenders(senders: List<Sender>)
}
