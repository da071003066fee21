/*
 * Asks the given view to refresh its notification badge when invoked.
 */
package dk.torberel.app.presentation.ui.home.screens

class UpdateNotificationIconAction {
    operator fun invoke(view: HomeView) {
        view.refreshNotificationBadge()
    }
}
