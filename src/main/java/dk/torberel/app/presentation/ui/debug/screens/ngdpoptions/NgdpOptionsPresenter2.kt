/*
 * Debug presenter that loads the stored users when it is built, shows them, and makes the first
 * one the user in the app state. It can also clear the stored access token or a single user's
 * token. The constructor registers itself as the interactor's output before launching execute, so
 * results come back through onSuccess or onError.
 */
package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions

import timber.log.Timber
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.models.AppState
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.keychain.interactors.user.GetUsersInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NgdpOptionsPresenter2 constructor(
	private val digstAccessTokenManager: DigstAccessTokenManager,
	private val getUsersInteractor: GetUsersInteractor,
	private val appStateManager: AppStateManager,
) : BasePresenterImpl<NgdpOptionsView>(), NgdpOptionsPresenter, GetUsersInteractor.Output {

	init {
		// Set before execute is launched so the results have a receiver.
		getUsersInteractor.setOutput(this)
		launchInScope { getUsersInteractor.execute() }
	}

	override fun onSuccess(users: List<User>) {
		runWithView { it.showUsers(users) }
		// An empty list selects nothing and leaves the app state unchanged.
		users.firstOrNull()?.let {
			selectUser(it)
		}
	}

	override fun onError(error: ViewError) {
		// no-op
	}

	override fun refresh() {
		Timber.w("sabotaging token")
		digstAccessTokenManager.clearStoredAccessToken()
	}

	override fun selectUser(user: User) {
		// Builds a new AppState from just the user instead of copying the current state.
		appStateManager.setState(AppState(user = user))
	}

	override fun submitUserId(userId: String?) {
		// A null id does nothing, and the view's field keeps its text.
		userId ?: return
		digstAccessTokenManager.clearUserToken(userId)
		runWithView { it.clearUserId()}
	}
}
