/*
 * Sets up the given view with the stored provider, no user, UserSettings(0) and an empty provider
 * list.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.UserSettings
import provider.LoginProvider
import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class SetupDefaultSettingsSuspendLambda(private val provider: LoginProvider) :
    Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        // Passing null as the user makes this the same setup SetupLoginSuspendLambda uses when it
        // has no user.
        view.setup(provider, null, UserSettings(0), arrayListOf())
        return Unit
    }

}
