/*
 * Shows the activate-notifications fallback on the given view, then returns Unit at once, so a
 * coroutine caller treats this view step as finished.
 */
package dk.torberel.app.presentation.ui.login.components

import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class CheckActivateNotificationsFallbackSuspendLambda : Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        view.showActivateNotificationsFallback()
        return Unit
    }

}
