/*
 * Records in shared app state whether the user is verified, combining the configured verification
 * id with the current user and the login access token.
 */
package dk.torberel.app.presentation.ui.login.components.verification

import config.AppConfig
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.login.VerificationState
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class VerificationComponentPresenter(
    private val appState: AppStateManager,
    private val appConfig: AppConfig,
) : BasePresenterImpl<Any>(), VerificationComponent {
    override fun updateVerificationState(verified: Boolean) {
        // With no verification id or no app state, the existing state stays unchanged.
        appConfig.verificationId?.let { verificationId ->
            appState.state?.verificationState = VerificationState(
                verificationId = verificationId,
                profile = appState.state?.currentUser,
                phoneNumber = "",
                verifyUrl = appState.state?.loginState?.token?.access_token,
                isVerified = verified
            )
        }
    }
}
