/*
 * Callbacks for showing a user with its settings, listing login providers, and closing the screen,
 * with a flag for going to users.
 */
package dk.torberel.app.presentation.ui.debug.screens.user

import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import dk.taltaren.arch.presentation.base.BaseView
import providers.LoginProvider

interface DebugUserView : BaseView {
	fun showUser(user: User, userSettings: UserSettings)

	fun showLoginProviders(providers: List<LoginProvider>)

	fun close(gotoUsers: Boolean)
}
