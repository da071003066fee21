/*
 * What the presenter calls back into: it receives the test login states for display.
 */
package dk.torberel.app.presentation.ui.debug.components

import dk.torberel.app.domain.models.login.LoginState
import dk.torberel.app.presentation.base.MessageView

interface DebugUsersView : MessageView {
    fun showUsers(users: List<LoginState>)
}
