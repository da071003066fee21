/*
 * Asks the given start view to show its bootstrap-done state and keeps no state.
 */
package dk.torberel.app.presentation.ui.start.screens

internal class BootstrapDoneCoroutine(
) {
    suspend fun invoke(view: StartView) {
        view.showBootstrapDone()
    }
}
