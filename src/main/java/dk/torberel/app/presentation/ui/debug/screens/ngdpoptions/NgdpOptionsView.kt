/*
 * Lets the presenter show a user list and clear the typed user id.
 */
package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions

import dk.torberel.app.domain.models.login.User
import dk.torberel.app.presentation.base.MessageView

interface NgdpOptionsView : MessageView {
    fun showUsers(users: List<User>)
    fun clearUserId()
}
