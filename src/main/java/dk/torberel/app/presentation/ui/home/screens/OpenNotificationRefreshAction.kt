/*
 * Tells the view to show its session-expired state when invoked.
 */
package dk.torberel.app.presentation.ui.home.screens

class OpenNotificationRefreshAction {
    operator fun invoke(view: HomeView) {
        view.showSessionExpired()
    }
}
