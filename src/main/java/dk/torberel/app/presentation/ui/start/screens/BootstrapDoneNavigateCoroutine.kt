/*
 * Asks the given start view to move on through navigateNext and keeps no state.
 */
package dk.torberel.app.presentation.ui.start.screens

internal class BootstrapDoneNavigateCoroutine(
) {
    suspend fun invoke(view: StartView) {
        view.navigateNext()
    }
}
