/*
 * Starts a mail verification through one of two interactors and mirrors progress and errors on the
 * view. The change-mail interactor answers through the ChangeMailOutput callbacks below, while the
 * resend path updates the view itself.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.profile.interactors.ChangeMailInteractor
import dk.torberel.app.profile.interactors.ResendIdentityEmailVerificationInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class EmailVerificationComponentPresenter(
    private val verifyMailInteractor: ChangeMailInteractor,
    private val resendIdentityEmailVerificationInteractor: ResendIdentityEmailVerificationInteractor
) : BasePresenterImpl<EmailVerificationComponentView>(), DrawerHeaderPresenter, ChangeMailInteractor.ChangeMailOutput {

    init {
        // Registering the listener at construction, before any verifyMail call, lets run() reach
        // onVerifyMail and onVerifyMailError.
        verifyMailInteractor.setListener(this)
    }

    override fun onVerifyMail() {
        runWithView {
            setLoading(true)
        }
    }

    override fun onVerifyMailError(error: ViewError) {
        runWithView {
            setLoading(true)
            showError(error)
        }
    }

    override fun verifyMail(mail: String, isIdentityEmail: Boolean) {
        runWithView {
            setLoading(false)
        }

        launchInScope {
            // Identity emails skip ChangeMailInteractor and only trigger a resend, then get their
            // loading update here once execute returns.
            if (!isIdentityEmail) {
                verifyMailInteractor.setInput(ChangeMailInteractor.ChangeMailInput(mail))
                verifyMailInteractor.run()
            } else {
                resendIdentityEmailVerificationInteractor.execute()
                runWithView {
                    setLoading(true)
                }
            }
        }
    }
}
