/*
 * Forwards the login-method-done event to the given start view and keeps no state.
 */
package dk.torberel.app.presentation.ui.start.screens

internal class LoginMethodDoneCoroutine(
) {
    suspend fun invoke(view: StartView) {
        view.onLoginMethodDone()
    }
}
