/*
 * Calls showActivateNotifications on the given view, then returns Unit immediately, so any caller
 * driving it as a suspend step continues.
 */
package dk.torberel.app.presentation.ui.login.components

import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class CheckRsaKeyPresenceSecondSuspendLambda : Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        view.showActivateNotifications()
        return Unit
    }

}
