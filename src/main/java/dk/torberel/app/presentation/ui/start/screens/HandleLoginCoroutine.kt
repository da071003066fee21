/*
 * Shows login on the given start view, exactly as BootstrapDoneLoginCoroutine does.
 */
package dk.torberel.app.presentation.ui.start.screens

internal class HandleLoginCoroutine(
) {
    suspend fun invoke(view: StartView) {
        view.showLogin()
    }
}
