/*
 * Hands saved users, their settings and the operation status to the carousel view, and keeps the
 * app state's loginState in step with the user's choice. Both interactors report back to this
 * presenter, so loadUsers ends in onSuccess or onError, and refreshProviders ends in
 * showOperationStatusIssue. The shared state is loginState.lastUser. onSuccess reads it to
 * preselect a user, onUserSelected writes it, and onNoUsers clears it. Every step that touches the
 * app state is skipped while the state or its loginState is null.
 */
package dk.torberel.app.presentation.ui.login.components

import config.AppConfig
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.keychain.interactors.GetOperationStatusInteractor
import dk.torberel.app.keychain.interactors.user.GetUsersInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Shows the saved users with their settings, the last one selected; a chosen user becomes the
 * selected user of the login, which goes on with that user's last login provider.
 */
class UserCarouselPresenterImpl(
    private val getUsersInteractor: GetUsersInteractor,
    private val getOperationStatusInteractor: GetOperationStatusInteractor,
    private val userManager: UserManager,
    private val userSettingsManager: UserSettingsManager,
    private val appStateManager: AppStateManager,
    private val appConfig: AppConfig
) : BasePresenterImpl<UserCarouselView>(), UserCarouselPresenter, GetUsersInteractor.Output,
    GetOperationStatusInteractor.Output {

    /**
     * Outputs are wired once here, before any launch, so every result of either interactor comes
     * back to this presenter.
     */
    init {
        getUsersInteractor.setOutput(this)
        getOperationStatusInteractor.output = this
    }

    override fun refreshProviders() {
        launchInteractor(getOperationStatusInteractor)
    }

    override fun loadUsers() {
        launchInteractor(getUsersInteractor)
    }

    override fun onNoUsers() {
        appStateManager.state?.loginState?.lastUser = null
    }

    /**
     * Sets both selectedUser (the user the login uses) and lastUser (the user preselected the next
     * time the carousel loads).
     */
    override fun onUserSelected(user: User) {
        appStateManager.state?.loginState?.selectedUser = user
        appStateManager.state?.loginState?.lastUser = user
        // Resolves to null when the user has no settings, no saved provider id, or an id that
        // appConfig cannot find, and the view then opens the login chooser.
        val provider = userSettingsManager.findSettings(user.id)?.lastLoginProviderId?.let(appConfig::findProvider)
        runWithView { onUserSelected(provider) }
    }

    /**
     * The remaining users are copied out before clearUsers empties the store, and then re-added in
     * their old order. The list is reloaded afterwards, so the view redraws through onSuccess.
     */
    override fun removeUser(user: User) {
        val others = userManager.getUsers().filter { it.id != user.id }
        userManager.clearUsers()
        others.forEach(userManager::addUser)
        loadUsers()
    }

    /**
     * Pairs each user with its settings, in list order. For example, with users A and B and
     * lastUser B, both are shown and B is selected. If no id matches, nothing is selected.
     */
    override fun onSuccess(users: List<User>) {
        val withSettings = users.map { it to userSettingsManager.get(it.id) }
        val last = appStateManager.state?.loginState?.lastUser
        runWithView {
            showUsers(withSettings)
            users.firstOrNull { it.id == last?.id }?.let { selectUser(it) }
        }
    }

    override fun onError(error: ViewError) {
        runWithView { showError(error) }
    }

    override fun showOperationStatusIssue(showOperationStatusIssue: Boolean) {
        runWithView { setSignupCardVisible(showOperationStatusIssue) }
    }
}
