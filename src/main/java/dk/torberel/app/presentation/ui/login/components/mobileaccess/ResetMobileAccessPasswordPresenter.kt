/*
 * Validates a new mobile-access password and, when it passes, hands it to the change-password
 * interactor inside a launched scope. The interactor answers through the Output callbacks, which
 * clear the progress indicator and show either the error or the new password. onViewCreated must
 * run before any submission, because only then is this presenter registered as the output.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.keychain.interactors.mobileacces.ChangeMobileAccessPasswordInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ResetMobileAccessPasswordPresenter(private val changeMobileAccessPasswordInteractor: ChangeMobileAccessPasswordInteractor) :
    BasePresenterImpl<PasswordView>(),
    MobileAccessPasswordView,
    ChangeMobileAccessPasswordInteractor.Output {

    /**
     * The length check runs first, so a short password reports Weak even when the entries differ.
     * For example, "abc" against "abd" gives Weak, and "abcdefgh" against "abcdefgi" gives
     * Mismatch.
     */
    private fun validatePassword(password: String, repeatPassword: String): PasswordValidationError? {
        if (password.length < 8) {
            return PasswordValidationError.Weak
        }
        if (password != repeatPassword) {
            return PasswordValidationError.Mismatch
        }
        return null
    }

    override fun submitNewPassword(pwd: String, repeatPwd: String) {
        val error = validatePassword(pwd, repeatPwd)
        if (error == null) {
            launchInScope {
                // Input is assigned just before run in the same block, so run reads this password.
                changeMobileAccessPasswordInteractor.input = ChangeMobileAccessPasswordInteractor.Input(pwd)
                changeMobileAccessPasswordInteractor.run()
            }
        } else {
            runWithView {
                it.showInputError(error)
            }
        }
    }

    override fun onError(viewError: ViewError) {
        runWithView {
            it.showProgress(false)
            it.showError(viewError)
        }
    }

    override fun onPasswordChanged(newPassword: String) {
        runWithView {
            it.showProgress(false)
            it.showNewPassword(newPassword)
        }
    }

    override fun onViewCreated(view: PasswordView) {
        super.onViewCreated(view)
        // Registers this presenter so that onPasswordChanged and onError receive the interactor's
        // results.
        changeMobileAccessPasswordInteractor.output = this
    }
}
