/*
 * Reads the current user's id from the app state and returns -1 when there is no state or no user.
 */
package dk.torberel.app.domain.interactors.user

import dk.torberel.app.domain.managers.AppStateManager

class GetCurrentUserIdInteractor(private val appStateManager: AppStateManager)
{
    fun getCurrentUserId(): Int
    {
        return appStateManager.state?.currentUser?.id ?: -1
    }

    operator fun invoke(): Int = getCurrentUserId()
}
