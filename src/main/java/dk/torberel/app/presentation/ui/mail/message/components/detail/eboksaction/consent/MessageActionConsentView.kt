/*
 * Callback through which the presenter gives the fragment a subscription with its server-side
 * consented flag.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent

import dk.torberel.app.domain.models.message.ConsentSubscription
import dk.torberel.app.presentation.base.MessageView

interface MessageActionConsentView : MessageView
{
    fun showConsent(consentSubscription: ConsentSubscription)
}
