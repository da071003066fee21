/*
 * On invalid input, clears the loading state before calling showLogin again.
 */
package dk.torberel.app.presentation.ui.start.screens

suspend fun StartView.onInvalidInput() {
    setLoading(false)
    showLogin()
}
