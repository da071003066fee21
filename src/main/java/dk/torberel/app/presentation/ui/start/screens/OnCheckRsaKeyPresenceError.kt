/*
 * Handles a failed RSA key presence check by calling goToMain, as onGetUser also does.
 */
package dk.torberel.app.presentation.ui.start.screens

suspend fun StartView.onCheckRSAKeyPresenceError() {
    goToMain()
}
