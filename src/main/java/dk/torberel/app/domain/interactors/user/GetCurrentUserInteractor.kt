/*
 * Returns the current user held in the app state, or null when no state or no user is set.
 */
package dk.torberel.app.domain.interactors.user

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.login.User

class GetCurrentUserInteractor(private val appStateManager: AppStateManager)
{
    fun getCurrentUser(): User?
    {
        return appStateManager.state?.currentUser
    }
}
