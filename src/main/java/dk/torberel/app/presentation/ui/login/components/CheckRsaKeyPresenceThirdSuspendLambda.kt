/*
 * Tells the given view that the RSA key is missing through showRsaKeyMissing, then returns Unit
 * without suspending.
 */
package dk.torberel.app.presentation.ui.login.components

import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class CheckRsaKeyPresenceThirdSuspendLambda : Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        view.showRsaKeyMissing()
        return Unit
    }

}
