/*
 * Drives a forgot-password screen: it sends a password-reset request by email, logs in again with
 * a new password, and picks which login flow the view shows. In init it registers itself as the
 * output of the login and reset interactors, so their results come back through the callback
 * methods here. On a successful password login it reads the last user from app state, turns on
 * biometrics if that user's settings have a fingerprint, then shows the main screen. A missing
 * last user and reported errors both reach the view as errors.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.UserSettings
import dk.torberel.app.keychain.interactors.authentication.LoginInteractor2
import dk.torberel.app.keychain.interactors.authentication.ResetPasswordInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ForgotPasswordComponentPresenter(
    private val appStateManager: AppStateManager,
    private val loginInteractor: LoginInteractor2,
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val userSettingsManager: UserSettingsManager,
    private val enableBiometricForUserInteractor: EnableBiometricForUserInteractor,
    private val getLoginMethodInteractor: NgdpLoginInteractor
) : BasePresenterImpl<ForgotPasswordView>(),
    ForgotPasswordPresenter,
    LoginInteractor2.LoginInteractorCallback,
    ResetPasswordInteractor.Output {

    private var password: String? = null

    init {

        // Registered in init so the callbacks are in place before any method here calls execute.
        loginInteractor.setOutput(this)
        resetPasswordInteractor.setOutput(this)
    }

    private fun showMain() = runWithView { showMainScreen() }
    private fun showViewError(error: ViewError) = runWithView { showError(error) }
    private fun enableBiometricForUser(userId: Int) {
        // The input is set before launching, because launchInteractor receives only the interactor
        // itself.
        enableBiometricForUserInteractor.setInput(EnableBiometricForUserInteractor.Input(userId, false))
        launchInteractor(enableBiometricForUserInteractor)
    }

    override suspend fun onLoginPasswordSuccess(accessToken: AccessToken) {
        launchInScope {
            // A null state, a null loginState or a null lastUser all fall through to the generic
            // ViewError branch.
            val lastUser = appStateManager.getState()?.loginState?.lastUser
            if (lastUser != null) {
                val id = lastUser.id
                // Stored settings are looked up first, and get is used only when findSettings
                // returns null.
                val currentSettings: UserSettings = userSettingsManager.findSettings(id = id)
                    ?: userSettingsManager.get(id = id)

                // Biometric setup runs only when hasFingerprint is set, but the main screen is
                // shown in both cases.
                if (currentSettings.hasFingerprint) {
                    enableBiometricForUser(id)
                }
                showMain()
            } else {
                showViewError(ViewError())
            }
        }
    }

    override suspend fun onLoginPasswordError(viewError: ViewError) {
        showViewError(viewError)
    }

    override fun loginWithNewPassword(password: String) {
        this.password = password

        // populate loginState with the last user's identity and the new password
        val loginState = appStateManager.getState()?.loginState?.copy(
            identity = appStateManager.getState()?.loginState?.lastUser?.identity,
            password = password
        )
        // If app state has no loginState, the copy above is skipped and the interactor gets a null
        // loginState.
        loginInteractor.setInput(LoginInteractor2.Input(loginState = loginState))
        // The result comes back through onLoginPasswordSuccess or onLoginPasswordError.
        launchInScope { loginInteractor.execute() }
    }

    override fun onError(error: ViewError) {
        showViewError(error)
    }

    override fun resetPassword(email: String) {
        launchInScope {
            // The input is set inside the launched block, right before execute, so each call runs
            // with its own email.
            resetPasswordInteractor.setInput(ResetPasswordInteractor.Input(email))
            resetPasswordInteractor.execute()
        }
    }

    override fun onSuccess() {
        runWithView { showLoginSuccess() }
    }

    override fun getResetPasswordLoginMethod() {
        runWithView {
            val loginStatus = getLoginMethodInteractor.fetchLoginStatus(throwError = true)
            // The useNgdoLogin flag picks the NGDP login flow; otherwise the legacy flow is shown.
            if (loginStatus.useNgdoLogin) {
                showNgdpLogin()
            } else {
                showLegacyLogin()
            }
        }
    }
}
