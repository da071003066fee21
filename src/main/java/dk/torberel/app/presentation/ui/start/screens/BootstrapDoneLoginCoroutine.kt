/*
 * Tells the given start view to show login, the same call HandleLoginCoroutine makes.
 */
package dk.torberel.app.presentation.ui.start.screens

internal class BootstrapDoneLoginCoroutine(
) {
    suspend fun invoke(view: StartView) {
        view.showLogin()
    }
}
