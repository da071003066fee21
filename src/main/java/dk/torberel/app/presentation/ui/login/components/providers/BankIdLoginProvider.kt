/*
 * Records a fixed provider id on the app's login state when a web token arrives, then hands the
 * token to BaseLoginProvider's handling unchanged.
 */
package dk.torberel.app.presentation.ui.login.components.providers

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.keychain.interactors.authentication.SetLoginStateInteractor
import dk.torberel.app.keychain.interactors.authentication.VerificationInteractor
import dk.torberel.app.keychain.interactors.authentication.VerifyProfileInteractor
import dk.torberel.app.presentation.base.BusyView
import config.AppConfig

/**
 * All seven dependencies go straight to the base class, and this class keeps no state of its own.
 */
class BankIdLoginProvider(
    viewController: BusyView,
    appState: AppStateManager,
    transformTokenInteractor: SetLoginStateInteractor,
    verifyProfileInteractor: VerifyProfileInteractor,
    mergeAndImpersonateInteractor: VerificationInteractor,
    userSettingsManager: UserSettingsManager,
    appConfig: AppConfig
) : BaseLoginProvider(viewController, appState, transformTokenInteractor, verifyProfileInteractor, mergeAndImpersonateInteractor, userSettingsManager, appConfig) {

    /**
     * When state or loginState is null, the ?. chain skips the write, but the token is still
     * passed on.
     */
    override fun handleWebToken(webToken: String) {
        // tag the login state with this provider before the base class handles the token
        appStateManager.state?.loginState?.userLoginProviderId = "bankid_se"
        super.handleWebToken(webToken)
    }
}
