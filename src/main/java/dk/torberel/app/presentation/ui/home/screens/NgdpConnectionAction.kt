/*
 * Hides the view's notifications when invoked; the action holds no state.
 */
package dk.torberel.app.presentation.ui.home.screens

class NgdpConnectionAction {
    operator fun invoke(view: HomeView) {
        view.hideNotifications()
    }
}
