/*
 * Withdraws a user's consent from an account settings screen and reports the outcome to the view.
 * The presenter registers as a listener on the consent interactor at construction. Calling
 * unsubscribeFromNgdp resets the asked flag and then submits a declined consent. The interactor's
 * callback then picks the success or error message.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.account

import dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractor
import dk.torberel.app.domain.interactors.user.ngdp.SetConsentAskedInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NgdpAccountSettingsPresenter(
    private val registerNgdpConsentInteractor: RegisterNgdpConsentInteractor,
    private val setHaveUserBeenAskedForConsentInteractor: SetConsentAskedInteractor
) :
    BasePresenterImpl<NgdpAccountSettingsView>(),
    NgdpAccountSettingsContract,
    RegisterNgdpConsentInteractor.NgdpUserListener {

    init {
        // Registered in init, so this presenter gets callbacks from every execution of the shared
        // interactor.
        registerNgdpConsentInteractor.addListener(this)
    }

    override fun onNgdpConsentDone(success: Boolean, message: String?, isConsented: Boolean) {
        // Only success picks the branch; message and isConsented are ignored.
        runAction {
            if (success) {
                it.showConsentSuccess()
            } else {
                it.showConsentError()
            }
        }
    }

    override fun onViewCreated(view: NgdpAccountSettingsView) {
        super.onViewCreated(view)
    }

    override fun unsubscribeFromNgdp() {
        launchInScope {
            // Runs in the same launched block, before the declined consent is submitted.
            setHaveUserBeenAskedForConsentInteractor.execute(false)
            registerNgdpConsentInteractor.execute(
                RegisterNgdpConsentInteractor.RegisterNgdpConsentParams(
                    isApproved = false,
                    null
                )
            )
            // A second, parameterless execute follows the declined-consent call.
            registerNgdpConsentInteractor.execute()
        }
    }
}
