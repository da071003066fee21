/*
 * Fetches the app-open result from NStack and returns it unchanged, still wrapped in NStack's
 * Result type.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.taltaren.nstack.kotlin.NStack
import dk.taltaren.nstack.kotlin.models.AppOpen
import dk.taltaren.nstack.kotlin.models.Result

internal class AppOpenFetchCoroutine(
) {
    suspend fun invoke(): Result<AppOpen> {
        return NStack.appOpen()
    }
}
