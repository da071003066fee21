package dk.torberel.app.presentation.ui.debug.screens.user

import dk.torberel.app.domain.models.login.User

/** Hands the user picked on the user carousel (a long press in debug mode) to DebugUserActivity. */
object DebugUserHelper {
    var user: User? = null
        private set

    fun setUser(user: User) {
        this.user = user
    }
}
