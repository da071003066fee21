/*
 * Contract for the presenter: set action, call loadConsentStatus to fetch, and call consent to
 * store a yes and reload.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent

import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.ConsentSubscription
import dk.taltaren.arch.presentation.base.BaseView

interface MessageActionConsentPresenter : BaseView<MessageActionConsentView>
{
    var action: Action?
    fun consent(subscription: ConsentSubscription)
    fun loadConsentStatus()
}
