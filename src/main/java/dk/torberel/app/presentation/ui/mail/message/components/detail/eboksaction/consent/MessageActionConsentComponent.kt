/*
 * Declares consent operations for a message-detail component: consenting to a subscription,
 * holding an optional action and requesting consent status.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent

import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.ConsentSubscription

interface MessageActionConsentComponent {
    fun consent(subscription: ConsentSubscription)
    fun getAction(): Action?
    fun setAction(action: Action?)
    fun getConsentStatus()
}
