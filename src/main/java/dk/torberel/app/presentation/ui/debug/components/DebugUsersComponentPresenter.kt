/*
 * Gives the view a fixed list of test login states. When one is selected, its user name, password,
 * selected user, login provider id and activation code are copied onto the app's current login
 * state, and then app state is reset.
 */
package dk.torberel.app.presentation.ui.debug.components

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.login.LoginState
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class DebugUsersComponentPresenter constructor(
    private val appState: AppStateManager,
    private val testLoginStates: List<LoginState>
) : BasePresenterImpl<DebugUsersView>(), DebugUsersPresenter {

    override fun makeList() {
        runWithView {
            it.showUsers(testLoginStates)
        }
    }

    override fun selectUser(ls: LoginState) {
        // If there is no app state or no login state, nothing is copied, but reset still runs.
        with(appState.state?.loginState) {
            this?.userName = ls.userName
            this?.userPassWord = ls.userPassWord
            this?.selectedUser = ls.selectedUser
            this?.userLoginProviderId = ls.userLoginProviderId
            this?.activationCode = ls.activationCode
        }
        appState.reset()
    }
}
