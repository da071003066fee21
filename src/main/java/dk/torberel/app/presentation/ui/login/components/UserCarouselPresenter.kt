/*
 * Declares what a saved-user carousel asks for: loading, choosing and removing saved users, an
 * empty list, and the operation-status check.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.presentation.base.BaseView

interface UserCarouselPresenter : BaseView<UserCarouselView> {
    fun refreshProviders()
    fun loadUsers()
    fun onNoUsers()
    fun onUserSelected(user: User)
    fun removeUser(user: User)
}
