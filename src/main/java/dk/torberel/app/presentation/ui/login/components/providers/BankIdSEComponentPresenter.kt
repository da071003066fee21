/*
 * Handles the BankID SE web login. When the web login returns a token, it records "bankid_se" as
 * the login provider in the shared app state. It then passes the token to the web-login handling
 * it inherits from WebLoginPresenter.
 */
package dk.torberel.app.presentation.ui.login.components.providers

import config.AppConfig
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.keychain.interactors.authentication.MergeAndImpersonateInteractor
import dk.torberel.app.keychain.interactors.authentication.TransformTokenInteractor
import dk.torberel.app.keychain.interactors.authentication.VerifyProfileInteractor
import dk.torberel.app.presentation.base.BusyView

/**
 * Keeps no state of its own and passes every dependency unchanged to WebLoginPresenter.
 */
class BankIdSEComponentPresenter(viewController: BusyView,
                                 appState: AppStateManager,
                                 transformTokenInteractor: TransformTokenInteractor,
                                 verifyProfileInteractor: VerifyProfileInteractor,
                                 mergeAndImpersonateInteractor: MergeAndImpersonateInteractor,
                                 userSettingsManager: UserSettingsManager,
                                 appConfig: AppConfig) : WebLoginPresenter(viewController, appState, transformTokenInteractor, verifyProfileInteractor,
    mergeAndImpersonateInteractor, userSettingsManager, appConfig)
{


    override fun onWebTokenReceived(webToken: String)
    {
        // If state or loginState is null, the safe calls skip this assignment, but the token is
        // still passed on below.
        appState.state?.loginState?.userLoginProviderId = "bankid_se"
        super.onWebTokenReceived(webToken)
    }

}
