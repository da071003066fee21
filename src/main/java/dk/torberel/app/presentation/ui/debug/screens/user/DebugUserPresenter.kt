/*
 * Declares the actions the debug user screen calls: setup, saving a user with a provider id and
 * fingerprint flag, and creating one from entered fields.
 */
package dk.torberel.app.presentation.ui.debug.screens.user

import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.presentation.base.BaseView
import providers.LoginProvider

interface DebugUserPresenter : BaseView<DebugUserView> {
	fun saveUser(user: User, loginProviderId: String, hasFingerprint: Boolean)

	fun setup()

	fun createUser(
		provider: LoginProvider,
		name: String,
		email: String,
		cpr: String,
		verified: Boolean,
		fingerprint: Boolean,
	)
}
