/*
 * Sets the given start view's loading flag to true and keeps no state.
 */
package dk.torberel.app.presentation.ui.start.screens

internal class BootstrapDoneActivateCoroutine(
) {
    suspend fun invoke(view: StartView) {
        view.setLoading(true)
    }
}
