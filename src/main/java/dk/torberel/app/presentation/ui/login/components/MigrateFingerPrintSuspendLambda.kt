/*
 * Asks the given view to run migrateFingerPrint, then returns Unit without suspending, so the
 * calling coroutine carries on.
 */
package dk.torberel.app.presentation.ui.login.components

import kotlin.coroutines.Continuation

@Suppress("PropertyName", "FunctionName")
internal class MigrateFingerPrintSuspendLambda : Function2<LoginComponentView, Continuation<Unit>, Any> {
    override fun invoke(view: LoginComponentView, continuation: Continuation<Unit>): Any {
        view.migrateFingerPrint()
        return Unit
    }

}
