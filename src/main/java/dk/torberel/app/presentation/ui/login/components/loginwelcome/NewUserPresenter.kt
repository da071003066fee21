/*
 * Decides what the new-user screen shows, using NgdpLoginInteractor for the login status and
 * AppStateManager for stored login state. startup registers an anonymous listener that only passes
 * the method to showLoginMethod. fetchLoginMethod registers the presenter itself, whose
 * onLoginStatusChanged opens either the NGDP alert or a login fragment. Every view call goes
 * through runWithView.
 */
package dk.torberel.app.presentation.ui.login.components.loginwelcome

import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NewUserPresenter(private val getLoginMethodInteractor: NgdpLoginInteractor, private val appStateManager: AppStateManager) :
    BasePresenterImpl<NewUserView>(), NewUserPresenterContract, NgdpLoginInteractor.StatusListener {

    /**
     * When useNgdoLogin is true the NGDP alert is shown and data.method is not used.
     */
    override fun onLoginStatusChanged(data: NgdpAndLoginStatus) {
        runWithView {
            if (data.useNgdoLogin) {
                it.showNgdpAlert()
            }
            else {
                it.showLoginFragment(data.method)
            }
        }
    }

    override fun fetchLoginMethod() {
        // Registers this presenter before launchInteractor, so this result opens the NGDP alert or a login
        // fragment instead of only labelling buttons.
        getLoginMethodInteractor.setStatusListener(this)
        launchInteractor(getLoginMethodInteractor)
    }

    /**
     * Stored users are cleared and reset is called only when a state with a loginState exists; the
     * alert is shown either way.
     */
    override fun loginWithEmail() {
        // clear the stored login state
        appStateManager.getState()?.loginState?.let { loginState ->
            loginState.selectedUser = null
            loginState.lastUser = null
            loginState.firstLogin = false
            appStateManager.reset()
        }

        // show the alert
        runWithView {
            it.showEmailLogonAlert()
        }
    }

    /**
     * Its listener only relabels the screen, so this result never opens a login flow.
     */
    override fun startup() {
        getLoginMethodInteractor.setStatusListener(object : NgdpLoginInteractor.StatusListener {
            override fun onLoginStatusChanged(useNgdpLogin: NgdpAndLoginStatus) {
                runWithView {
                    it.showLoginMethod(useNgdpLogin.method)
                }
            }
        })
        launchInteractor(getLoginMethodInteractor)
    }
}
