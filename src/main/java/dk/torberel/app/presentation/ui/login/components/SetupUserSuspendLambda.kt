/*
 * Sets up the given view with a provider, user and settings all fixed at construction, and always
 * passes an empty provider list.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import provider.LoginProvider
import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class SetupUserSuspendLambda(
    private val provider: LoginProvider,
    private val user: User,
    private val settings: UserSettings
) :
    Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        // Unlike SetupLoginSuspendLambda, it passes no providers here even when the user is
        // verified.
        view.setup(provider, user, settings, arrayListOf())
        return Unit
    }

}
