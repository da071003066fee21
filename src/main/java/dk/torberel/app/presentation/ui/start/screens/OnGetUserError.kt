/*
 * When fetching the user fails, calls showLogin instead of goToMain.
 */
package dk.torberel.app.presentation.ui.start.screens

suspend fun StartView.onGetUserError() {
    showLogin()
}
