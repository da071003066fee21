/*
 * Loads the mobile access status once, when the presenter is constructed, and turns it into a
 * screen choice. The init block registers itself as the interactor output, requests loading and
 * launches the interactor. onMobileAccessLoaded maps the access type: NotActivated goes to the
 * activation fragment and Activated to the overview. TimePenalty and Blocked each show an error
 * that closes the view. onError also ends loading and always closes the view.
 */
package dk.torberel.app.presentation.ui.login.screens

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.mobileaccess.AccessType
import dk.torberel.app.domain.models.mobileaccess.MobileAccess
import dk.torberel.app.keychain.interactors.mobileacces.GetMobileAccessStatusInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * The screen this presenter shows depends on whether the user has activated mobile access before.
 */
class EnableBiometricPresenter(
    getMobileAccessStatusInteractor: GetMobileAccessStatusInteractor): BasePresenterImpl<EnableBiometricView>(), EnableBiometricContract,
    GetMobileAccessStatusInteractor.Output
{
    init {
        // The output is set before launching so the result reaches this presenter.
        getMobileAccessStatusInteractor.setOutput(this)
        runWithView { setLoading(true) }
        launchInteractor(getMobileAccessStatusInteractor)
    }

    override fun onMobileAccessLoaded(mobileAccess: MobileAccess) {
        runWithView {
            setLoading(false)
            val status = mobileAccess.status
            when(status.type)
            {
                AccessType.NotActivated -> showActivateMobileAccess()
                AccessType.Activated -> showMobileAccessOverview()
                // TimePenalty and Blocked differ only in message; both errors close the view.
                AccessType.TimePenalty -> showError(ViewError(title = Translation.error.genericTitle, message = Translation.error.mobileAccessTimePenalty, shouldCloseView = true))
                AccessType.Blocked -> showError(ViewError(title = Translation.error.genericTitle, message = Translation.error.mobileAccessBlocked, shouldCloseView = true))
            }
        }
    }

    override fun onError(viewError: ViewError) {
        runWithView {
            setLoading(false)
            // The copy forces shouldCloseView to true whatever the incoming error said.
            showError(viewError.copy(shouldCloseView = true))
        }
    }
}
