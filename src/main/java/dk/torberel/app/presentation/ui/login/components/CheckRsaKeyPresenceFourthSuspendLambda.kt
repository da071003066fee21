/*
 * Calls showActivateNotifications on the given view and returns Unit right away, the same single
 * view call that CheckActivateNotificationsSuspendLambda makes.
 */
package dk.torberel.app.presentation.ui.login.components

import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class CheckRsaKeyPresenceFourthSuspendLambda : Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        view.showActivateNotifications()
        return Unit
    }

}
