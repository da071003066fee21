/*
 * Once a user is fetched, calls goToMain without changing the loading state.
 */
package dk.torberel.app.presentation.ui.start.screens

suspend fun StartView.onGetUser() {
    goToMain()
}
