package dk.torberel.app.domain.interactors

import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Checks at start whether users are saved on the device, and whether a signed-in session is still
 * live in this process (current user with a token), which goes straight to the main screen.
 */
class AppStartInteractorImpl(executor: Executor, private val userManager: UserManager, private val appStateManager: AppStateManager) : BaseInteractor(executor), AppStartInteractor {
    private var listener: AppStartInteractor.Callback? by PropertyDelegates.create()

    override fun setCallback(callback: AppStartInteractor.Callback?) {
        listener = callback
    }

    override suspend fun execute() {
        try {
            val state = appStateManager.getState()
            val autoLogin = state?.currentUser != null && state.loginState?.token != null
            listener?.onUsersChecked(userManager.getUsers().isNotEmpty(), autoLogin)
        } catch (t: Throwable) {
            listener?.onError(t.toViewError())
        }
    }
}
