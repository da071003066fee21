/*
 * Shows the activate-notifications prompt on the given view, then returns Unit straight away, so
 * the call completes without suspending its coroutine.
 */
package dk.torberel.app.presentation.ui.login.components

import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class CheckActivateNotificationsSuspendLambda :
    Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        view.showActivateNotifications()
        return Unit
    }

}
