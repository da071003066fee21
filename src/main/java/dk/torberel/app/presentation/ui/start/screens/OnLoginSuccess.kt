/*
 * After a successful login, clears loading before calling goToMain.
 */
package dk.torberel.app.presentation.ui.start.screens

suspend fun StartView.onLoginSuccess() {
    setLoading(false)
    goToMain()
}
