/*
 * Fetches the signed-in user from the API and makes the user returned by the user manager's switch
 * the current one. It then loads that user's settings, saves them back, and stores the user and
 * settings on the shared app state. Finally it resets the app state and reports success to the
 * output. Any throwable along the way goes to onError instead.
 */
package dk.torberel.app.keychain.interactors.authentication

import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SetCurrentUserInteractorImpl: BaseInteractor, SetCurrentUserInteractor
{
    override var output by PropertyDelegates.create<SetCurrentUserInteractor.Output>()

    private val api: Api
    private val appStateManager: AppStateManager
    private val userManager: UserManager
    private val userSettingsManager: UserSettingsManager

    constructor(executor: Executor, api: Api, appStateManager: AppStateManager, userManager: UserManager, userSettingsManager: UserSettingsManager) : super(executor) {
        this.api = api
        this.appStateManager = appStateManager
        this.userManager = userManager
        this.userSettingsManager = userSettingsManager
    }

    override suspend fun execute() {
        try
        {
            val result = api.getUser()
            val user = result.body()
            // When the response has no body, all switching is skipped, but the state is still
            // reset and success is still reported.
            if (user != null)
            {
                // The user returned by switchUser, not the fetched one, supplies the id and the
                // state values below.
                val current = userManager.switchUser(user)

                // we need to switch the settings here
                var settings = userSettingsManager.get(current.id)
                userSettingsManager.updateSettings(current.id, settings)
                // The state is nullable, and when it is null these assignments are silently
                // skipped.
                appStateManager.state?.loginState?.lastUser = current

                appStateManager.state?.currentUser = current
                appStateManager.state?.currentSettings = settings
            }

            appStateManager.reset()
            output?.onSuccess()
        }
        catch(t: Throwable)
        {
            output?.onError(t.toViewError())
        }
    }
}
