/*
 * Signs a user in with a name and password. The login state is filled in and passed to the
 * password interactor, and the returned token is stored in the app state. The current-user
 * interactor then runs, and only its success opens the main screen. An error from either step
 * turns off loading and shows the error.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.LoginState
import dk.torberel.app.keychain.interactors.authentication.LoginPasswordInteractor
import dk.torberel.app.keychain.interactors.authentication.SetCurrentUserInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import dk.taltaren.arch.presentation.base.BaseView

/**
 * Signs in with an e-mail address or CPR number and the password (the providers that AppConfig
 * gives no fragment of their own), keeps the token and makes the signed-in user the current one.
 */
class LoginChooserPresenter(
    private val loginPasswordInteractor: LoginPasswordInteractor,
    private val setCurrentUserInteractor: SetCurrentUserInteractor,
    private val appStateManager: AppStateManager
) : BasePresenterImpl<LoginChooserView>(), BaseView<LoginChooserView>, LoginPasswordInteractor.Output, SetCurrentUserInteractor.Output {

    init {
        loginPasswordInteractor.output = this
        setCurrentUserInteractor.output = this
    }

    fun login(providerId: String?, userName: String, password: String) {
        // When the app state or its login state is missing, a new LoginState carries the
        // credentials for this request only.
        val loginState = appStateManager.state?.loginState ?: LoginState()
        loginState.userName = userName
        loginState.userPassWord = password
        loginState.userLoginProviderId = providerId
        runWithView { setLoading(true) }
        loginPasswordInteractor.input = LoginPasswordInteractor.Input(loginState)
        launchInteractor(loginPasswordInteractor)
    }

    override fun onSuccess(token: AccessToken) {
        // Stored before the current-user step is launched, so the token is in place first and the
        // user is set second.
        appStateManager.state?.loginState?.token = token
        launchInteractor(setCurrentUserInteractor)
    }

    override fun onSuccess() {
        runWithView { openMainScreen() }
    }

    override fun onError(error: ViewError) {
        runWithView {
            setLoading(false)
            showError(error)
        }
    }
}
