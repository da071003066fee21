/*
 * Fetches and saves a single address consent flag through two interactors, and receives the
 * results as the callback target of both. Each request turns the loading indicator on before it
 * starts, and the matching callback turns it off, then shows the value or an error.
 */
package dk.torberel.app.presentation.ui.profile.components.main.other.consent

import dk.torberel.app.profile.interactors.consent.GetAddressConsentInteractor
import dk.torberel.app.profile.interactors.consent.SetAddressConsentInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ProfileConsentPresenter(
    private val getAddressConsentInteractor: GetAddressConsentInteractor,
    private val setAddressConsentInteractor: SetAddressConsentInteractor
) : BasePresenterImpl<ProfileConsentView>(), ProfileConsentContract, GetAddressConsentInteractor.GetAddressConsentCallback, SetAddressConsentInteractor.SetAddressConsentCallback {

    /**
     * Both callbacks are registered before the first load, so the initial fetch result has a
     * receiver.
     */
    init {
        getAddressConsentInteractor.setCallback(this)
        setAddressConsentInteractor.setCallback(this)
        loadAddressConsent()
    }

    private fun loadAddressConsent() {
        showLoading(true)
        launch {
            getAddressConsentInteractor.execute()
        }
    }

    private fun showError() {
        getView { it.showError() }
    }

    private fun showLoading(isLoading: Boolean) {
        getView { it.showLoading(isLoading) }
    }

    /**
     * A null result counts as a failed fetch and is shown as an error.
     */
    override fun onGetAddressConsent(addressConsentGiven: Boolean?) {
        showLoading(false)

        if (addressConsentGiven != null)
            getView {
                it.showAddressConsent(addressConsentGiven)
            } else {
            showError()
        }
    }

    override fun setAddressConsent(consent: Boolean) {
        showLoading(true)
        launch {
            // The params are set just before execute, so each save uses this call's value.
            setAddressConsentInteractor.setParams(SetAddressConsentInteractor.SetAddressConsentParams(consent))
            setAddressConsentInteractor.execute()
        }
    }

    /**
     * On success the view is left unchanged, apart from clearing the loading indicator.
     */
    override fun onSetAddressConsent(success: Boolean, consent: Boolean?) {
        showLoading(false)
        if(!success) {
            // Revert the view to the previous consent state when saving failed
            if(consent != null) getView { it.showAddressConsent(!consent) }
            showError()
        }
    }
}
