/*
 * Holds the consent screen's state; a null flag means not yet loaded, and the screen stays hidden
 * until all four are non-null.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents

import dk.torberel.app.domain.models.consent.ConsentSubscription

data class ConsentsState(
    val ngdp: Boolean? = null,
    val cprProcessing: Boolean? = null,
    val nagMe: Boolean? = null,
    val isLoading: Boolean? = false,
    val isNgdpTokenValid: Boolean? = null,
    val subscriptions: List<ConsentSubscription> = emptyList(),
)
