/*
 * Hides the fingerprint option by calling setFingerPrintVisible(false) on the given view, then
 * returns Unit without suspending.
 */
package dk.torberel.app.presentation.ui.login.components

import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class CheckRsaKeyPresenceSuspendLambda : Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        view.setFingerPrintVisible(false)
        return Unit
    }

}
