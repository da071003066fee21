/*
 * Withdraws NGDP consent on request and reports the outcome to the view. It registers itself as
 * the consent interactor's listener at construction, so results of run() come back through
 * onConsentResult.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.account

import dk.torberel.app.domain.interactors.user.ngdp.ConsentCampaignInteractor
import dk.torberel.app.domain.interactors.user.ngdp.SetHaveUserBeenAskedForConsentInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NgdpAccountPresenterImpl(registerNgdpConsentInteractor: ConsentCampaignInteractor, private val setHaveUserBeenAskedForConsentInteractor: SetHaveUserBeenAskedForConsentInteractor) : BasePresenterImpl<NgdpAccountView>(), NgdpAccountPresenter, ConsentCampaignInteractor.ConsentResultListener {

    private val registerInteractor = registerNgdpConsentInteractor


    init {
        // Registered in init, so the listener is in place before unsubscribeFromNgdp can run the
        // interactor.
        registerNgdpConsentInteractor.setListener(this)
    }

    override fun onConsentResult(success: Boolean, campaingId:String?, skip:Boolean) {
        // Success closes the screen and failure goes to onConsentFailed; campaingId and skip are
        // not used.
        runWithView {
            if (success) {
                it.closeScreen()
            } else {
                it.onConsentFailed()
            }
        }
    }

    override fun unsubscribeFromNgdp() {
        launchInScope {
                // The asked-for-consent flag is cleared first, and then the interactor runs with
                // consent false and no campaign id.
                setHaveUserBeenAskedForConsentInteractor.setHaveBeenAskedForConsent(false)
                registerInteractor.setInput(ConsentCampaignInteractor.ConsentInput(false, null))
                registerInteractor.run()
        }
    }

    override fun onViewCreated(view: NgdpAccountView) {
        super.onViewCreated(view)
    }
}
