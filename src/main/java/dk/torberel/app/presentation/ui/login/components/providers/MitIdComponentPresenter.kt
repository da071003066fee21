/*
 * Records "mitid" as the login provider in the shared app state whenever the MitID web login
 * returns a token. Any further processing of the token is left to the inherited WebLoginPresenter
 * logic.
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
 * Only the token handling is overridden, and all seven dependencies go straight to the base
 * constructor.
 */
class MitIdComponentPresenter(viewController: BusyView,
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
        // The provider id is written before calling super, so it is already set while the base
        // handling runs. A null state or loginState means nothing is written.
        appState.state?.loginState?.userLoginProviderId = "mitid"
        super.onWebTokenReceived(webToken)
    }
}
