/*
 * Immutable screen state for one consent subscription: the loaded item, a busy flag, the consent
 * toggle, an error key and a back-navigation request.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions

import dk.torberel.app.domain.models.consent.ConsentSubscription

data class ConsentSubscriptionDetailsState(
    val consentSubscription: ConsentSubscription? = null,
    val loading: Boolean = false,
    val consented: Boolean = false,
    val errorKey: Int? = null,
    val shouldGoBack: Boolean = false
)
