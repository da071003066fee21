/*
 * Backs the consents settings screen with one ConsentsState flow. That flow holds subscriptions,
 * NGDP consent and token validity, the CPR address consent and the newsletter flag. loadAll starts
 * independent coroutines that each write their own fields. Each setter first writes the checked
 * value and isLoading, then starts an interactor. The interactors report back through callbacks
 * registered on this instance in init, and those callbacks clear isLoading or write the final
 * value.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents

import logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionsUseCase
import dk.torberel.app.domain.interactors.user.ngdp.ConsentCampaignInteractor
import dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.SetHaveUserBeenAskedForConsentInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.profile.interactors.UpdateUserInteractor
import dk.torberel.app.profile.interactors.consent.GetAddressConsentInteractor
import dk.torberel.app.profile.interactors.consent.SetAddressConsentInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConsentsViewModel(
    private val setHaveUserBeenAskedForConsentInteractor: SetHaveUserBeenAskedForConsentInteractor,
    private val registerNgdpConsentInteractor: ConsentCampaignInteractor,
    private val getNgdpUserStatusInteractor: GetNgdpConsentStatusInteractor,
    private val getAddressConsentInteractor: GetAddressConsentInteractor,
    private val setAddressConsentInteractor: SetAddressConsentInteractor,
    private val getConsentSubscriptionsUseCase: GetConsentSubscriptionsUseCase,
    private val isNgdpTokenExpiredInteractor: IsNgdpTokenExpiredInteractor,
    private val updateUserInteractor: UpdateUserInteractor,
    private val appState: AppStateManager
) : ViewModel(),
    ConsentCampaignInteractor.ConsentResultListener,
    GetAddressConsentInteractor.Output,
    UpdateUserInteractor.Output,
    SetAddressConsentInteractor.Output {

    /**
     * This is the only mutable holder of the screen state; the UI observes the read-only view
     * exposed as state.
     */
    private val _state = MutableStateFlow(ConsentsState())
    val state = _state.asStateFlow()

    init {
        // Registration happens at construction, so it comes before every run() issued by loadAll
        // or the setters.
        registerNgdpConsentInteractor.setListener(this)
        getAddressConsentInteractor.setOutput(this)
        setAddressConsentInteractor.setOutput(this)
        updateUserInteractor.output = this
    }

    fun loadAll() {
        // Each call launches its own coroutine, so the five loads run concurrently and may finish
        // in any order; this call order creates no dependency.
        getSubscriptions()
        loadNgdpConsentStatus()
        checkNgdpTokenValidity()
        loadCprConsentStatus()
        loadNagMeStatus()
    }

    private fun checkNgdpTokenValidity() = viewModelScope.launch {
        val expired = isNgdpTokenExpiredInteractor.isTokenExpired()
        Logger.log("NGDP token expired: $expired")
        // The flag is inverted, e.g. expired = true stores isNgdpTokenValid = false.
        _state.update { it.copy(isNgdpTokenValid = !expired) }

    }

    private fun getSubscriptions() = viewModelScope.launch {
        val result = getConsentSubscriptionsUseCase()
        // On failure the previous subscriptions stay and nothing is written.
        if (result.isSuccess){
            _state.update { it.copy(subscriptions = result.getOrThrow()) }
        }
    }

    private fun loadNgdpConsentStatus() = viewModelScope.launch {
        // Only a success writes ngdp; a failure keeps the previous value.
        getNgdpUserStatusInteractor.awaitConsentStatus()
            .onSuccess { isConsent ->  _state.update { it.copy(ngdp = isConsent) } }
    }

    // The result arrives through the address consent output callback
    private fun loadCprConsentStatus() = viewModelScope.launch {
        getAddressConsentInteractor.run()
    }

    private fun loadNagMeStatus() = viewModelScope.launch {
        // Reads the cached user from app state; when either the state or the current user is null,
        // nagMe becomes null.
        _state.update { it.copy(nagMe = appState.state?.currentUser?.newsletter) }
    }

    fun setNgdpConsent(checked: Boolean) = viewModelScope.launch{
        // The checked value is shown at once; onConsentResult later clears isLoading without
        // changing ngdp.
        _state.update { it.copy(isLoading = true, ngdp = checked) }
        // The input is set before run() so this run uses the new checked value.
        registerNgdpConsentInteractor.setInput(ConsentCampaignInteractor.ConsentInput(checked, null))
        setHaveUserBeenAskedForConsentInteractor.setHaveBeenAskedForConsent(checked)
        registerNgdpConsentInteractor.run()
    }

    fun setCprConsent(checked: Boolean) = viewModelScope.launch {
        _state.update { it.copy(isLoading = true, cprProcessing = checked) }
        setAddressConsentInteractor.setInput(SetAddressConsentInteractor.Input(checked))
        setAddressConsentInteractor.run()
    }

    fun setNagMeConsent(checked: Boolean) = viewModelScope.launch {
        _state.update { it.copy(isLoading = true, nagMe = checked) }
        // Without a current user no update is started, so isLoading is cleared here instead of by
        // a callback, and nagMe keeps the checked value.
        appState.state?.currentUser?.let { user ->
            updateUserInteractor.input = UpdateUserInteractor.Input(user.copy(newsletter = checked))
            updateUserInteractor.run()
        } ?: _state.update { it.copy(isLoading = false) }
    }

    override fun onError(error: ViewError) {
        _state.update { it.copy(isLoading = false) }
        // Re-reading the newsletter flag from app state replaces the nagMe value that
        // setNagMeConsent wrote.
        loadNagMeStatus()
    }

    override fun onSuccess() {
        _state.update { it.copy(isLoading = false) }
    }

    /**
     * Each completion callback clears isLoading; only the address consent result writes its value.
     */
    override fun onConsentResult(success: Boolean, campaingId: String?, skip: Boolean) {
        _state.update { it.copy(isLoading = false) }
    }

    override fun onResult(success: Boolean, consent: Boolean?) {
        // A null consent also clears cprProcessing; on failure the stored status is requested
        // again.
        _state.update { it.copy(isLoading = false, cprProcessing = consent) }
        if (!success) loadCprConsentStatus()
    }

    override fun onResult(addressConsentGiven: Boolean?) {
        // Leaves isLoading unchanged and writes the reported value, null included.
        _state.update { it.copy(cprProcessing = addressConsentGiven) }
    }
}
