/*
 * Submits the user's CPR and address consent for a campaign through the registration interactor
 * and passes the outcome to the attached consent view, hiding its loading state first. The
 * interactor runs inside the presenter's scope, after its input is set.
 */
package dk.torberel.app.presentation.ui.campaign.components.consent

import dk.torberel.app.domain.interactors.campaign.RegisterCprAddressInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class CampaignCprAddressPresenter(
    private val registerCprAddressInteractor: RegisterCprAddressInteractor,
) :
        BasePresenterImpl<ConsentView>(),
        ConsentComponentView,
        RegisterCprAddressInteractor.Output {

    private fun showLoading(isLoading: Boolean) {
        runWithView { showLoading(isLoading) }
    }

    init {
        // Results from execute() arrive in onResult below.
        registerCprAddressInteractor.setOutput(this)
    }

    override fun submitConsent(cpr: Boolean, address: Boolean, campaingId: String?) {
        showLoading(true)
        if (campaingId != null) {
            launchInScope {
                registerCprAddressInteractor.setInput(RegisterCprAddressInteractor.Input(cpr, address, campaingId))
                registerCprAddressInteractor.execute()
            }
        } else {
            // Without a campaign id nothing is sent; the view gets a failure through the same path
            // as an interactor result.
            onResult(false)
        }
    }

    override fun onResult(success: Boolean) {
        runWithView {
            showLoading(false)
            onRegisterCprAddressDone(success)
        }
    }
}
