/*
 * Keeps one message action's consent state in step with the server. consent() stores a yes for the
 * action's subscription and then reloads. loadConsentStatus() fetches the current state and passes
 * it to the view. The action must be set first.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent

import dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase
import dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.ConsentSubscription
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class MessageActionConsentComponentPresenter(private val setConsentSubscriptionUseCase: SetConsentSubscriptionUseCase,
                                             private val getConsentSubscriptionUseCase: GetConsentSubscriptionUseCase
) : BasePresenterImpl<MessageActionConsentView>(), MessageActionConsentPresenter
{
    // Set by the fragment before any load. While it is null, loadConsentStatus does nothing.
    override var action: Action? = null

    override fun consent(subscription: ConsentSubscription)
    {
        launchInScope {
            setConsentSubscriptionUseCase(subscription.id, true)
            // reload the consents
            loadConsentStatus()
        }
    }

    override fun loadConsentStatus()
    {
        val consentSubscription = action?.consentSubscription ?: return

        launchInScope {
            // A failed fetch gives null, so the view keeps what it already shows.
            getConsentSubscriptionUseCase(consentSubscription.id).getOrNull()?.let { consentFromRest ->
                runWithView {
                    // Only the consented flag comes from the server, and null counts as false.
                    val outputConsent = consentSubscription.copy(consented = consentFromRest.consented == true)
                    it.showConsent(outputConsent)
                }
            }
        }
    }
}
