/*
 * Makes the fingerprint option visible through setFingerPrintVisible(true), the same view call
 * FingerPrintConfirmedSuspendLambda makes, then returns Unit.
 */
package dk.torberel.app.presentation.ui.login.components

import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class LoginSuspendLambda : Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        view.setFingerPrintVisible(true)
        return Unit
    }

}
