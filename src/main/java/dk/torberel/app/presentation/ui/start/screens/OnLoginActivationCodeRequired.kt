/*
 * When an activation code is required, only clears the loading state and shows nothing else.
 */
package dk.torberel.app.presentation.ui.start.screens

suspend fun StartView.onLoginActivationCodeRequired() {
    setLoading(false)
}
