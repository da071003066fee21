/*
 * Drives the consent subscription details screen by running the get, set and delete use cases in
 * viewModelScope and folding each result into one state flow that the screen observes.
 * loadSubscription must succeed first, because setConsent and deleteConsentSubscription return
 * without doing anything while no subscription is held. Every call raises loading first and clears
 * it on both success and failure.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.interactors.consents.DeleteConsentSubscriptionUseCase
import dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase
import dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConsentSubscriptionDetailsViewModel(
    private val getSubscriptionDetailsUseCase: GetConsentSubscriptionUseCase,
    private val setConsentSubscriptionUseCase: SetConsentSubscriptionUseCase,
    private val deleteConsentSubscriptionUseCase: DeleteConsentSubscriptionUseCase,
) : ViewModel() {

    /**
     * Only this class writes the state; the screen reads the read-only view exposed below.
     */
    private val mutableState = MutableStateFlow(ConsentSubscriptionDetailsState())
    val state = mutableState.asStateFlow()

    fun deleteConsentSubscription() = viewModelScope.launch {
        val subscription = mutableState.value.consentSubscription ?: return@launch
        mutableState.update { it.copy(loading = true) }
        // Success sets shouldGoBack so the screen can leave; failure only ends loading and keeps
        // the subscription.
        deleteConsentSubscriptionUseCase(subscription.id).onSuccess {
            mutableState.update { it.copy(loading = false, shouldGoBack = true) }
        }.onFailure {
            mutableState.update { it.copy(loading = false) }
        }
    }

    fun loadSubscription(id: String) = viewModelScope.launch {
        mutableState.update { it.copy(loading = true) }
        // A null consented field on the loaded subscription is shown as not consented.
        getSubscriptionDetailsUseCase(id).onSuccess {
            mutableState.update { state ->
                state.copy(
                    consentSubscription = it,
                    loading = false,
                    consented = it.consented ?: false
                )
            }
        }.onFailure {
            mutableState.update { it.copy(loading = false) }
        }
    }

    fun setConsent(isConsented: Boolean) = viewModelScope.launch {
        val subscription = mutableState.value.consentSubscription ?: return@launch
        // The toggle changes before the call returns, so the switch moves at once; on failure it
        // becomes the opposite of isConsented, so a failed request for true leaves false.
        mutableState.update { it.copy(loading = true, consented = isConsented) }
        setConsentSubscriptionUseCase(
            subscriptionId = subscription.id,
            consent = isConsented
        ).onSuccess {
            mutableState.update { it.copy(loading = false) }
        }.onFailure {
            // Revert the optimistic toggle
            mutableState.update { it.copy(loading = false, consented = !isConsented) }
        }
    }
}
