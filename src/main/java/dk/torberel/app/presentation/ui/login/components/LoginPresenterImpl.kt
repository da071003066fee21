/*
 * Carries sign-up through two steps that share the app state's login state. submitCredentials
 * stores the address as the user name, plus a User with the name and address, then checks the
 * address. submitPassword creates the account from that User. On creation the presenter signs in
 * with the address and password through the "email" provider, stores the token and sets the
 * current user. Results come through the interactor outputs wired in init, and errors go to the
 * view.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.keychain.interactors.authentication.LoginPasswordInteractor
import dk.torberel.app.keychain.interactors.authentication.SetCurrentUserInteractor
import dk.torberel.app.keychain.interactors.signup.SignupInteractor
import dk.torberel.app.keychain.interactors.user.CreateUserInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * The sign-up steps' presenter. The name-and-mail step checks that the address is free and keeps
 * the person signing up in the login state (the address as its user name); the password step
 * creates that account with the password, signs in with them and makes the new user the current one.
 */
class LoginPresenterImpl(
    private val signupInteractor: SignupInteractor,
    private val createUserInteractor: CreateUserInteractor,
    private val loginPasswordInteractor: LoginPasswordInteractor,
    private val setCurrentUserInteractor: SetCurrentUserInteractor,
    private val appStateManager: AppStateManager
) : BasePresenterImpl<LoginView>(), LoginPresenter, SignupInteractor.Output, CreateUserInteractor.Output,
    LoginPasswordInteractor.Output, SetCurrentUserInteractor.Output {

    init {
        signupInteractor.output = this
        createUserInteractor.setOutput(this)
        loginPasswordInteractor.output = this
        setCurrentUserInteractor.output = this
    }

    override fun submitCredentials(email: String, name: String) {
        appStateManager.state?.loginState?.apply {
            userName = email
            selectedUser = User(name = name, primaryEmail = email)
        }
        signupInteractor.input = SignupInteractor.Input(email)
        launchInteractor(signupInteractor)
    }

    override fun onMailChecked(exists: Boolean) {
        // Only a view that is also an AccountExistsView gets the answer; on other views the check
        // shows nothing.
        runWithView { (it as? AccountExistsView)?.showAccountExists(exists) }
    }

    override fun submitPassword(password: String) {
        // Without a login state the password is dropped and nothing runs.
        val loginState = appStateManager.state?.loginState ?: return
        loginState.userPassWord = password
        // If selectedUser is gone, a User with only the stored user name as its address is created
        // instead; after resetForm that address is null too.
        createUserInteractor.setInput(CreateUserInteractor.Input(loginState.selectedUser ?: User(primaryEmail = loginState.userName), password))
        launchInteractor(createUserInteractor)
    }

    override fun onUserCreated(user: User) {
        val loginState = appStateManager.state?.loginState ?: return
        // the new account signs in with its address and password
        loginState.selectedUser = null
        loginState.userLoginProviderId = "email"
        loginPasswordInteractor.input = LoginPasswordInteractor.Input(loginState)
        launchInteractor(loginPasswordInteractor)
    }

    override fun onSuccess(token: AccessToken) {
        appStateManager.state?.loginState?.token = token
        launchInteractor(setCurrentUserInteractor)
    }

    /**
     * Setting the current user ends this presenter's part; no view call follows.
     */
    override fun onSuccess() {}

    /**
     * Clears only the form fields; the provider id and any stored token stay in the login state.
     */
    override fun resetForm() {
        appStateManager.state?.loginState?.apply {
            userName = null
            userPassWord = null
            selectedUser = null
        }
    }

    override fun onError(error: ViewError) {
        runWithView {
            // Progress is turned off for any error; an AccountExistsView gets the error as a
            // dialog, other views get it through showError.
            it.showProgress(false)
            if (it is AccountExistsView) it.showErrorDialog(error) else it.showError(error)
        }
    }
}
