/*
 * Hides the view's notifications when invoked, just as NgdpConnectionAction does.
 */
package dk.torberel.app.presentation.ui.home.screens

class NgdpLoginInfoAction {
    operator fun invoke(view: HomeView) {
        view.hideNotifications()
    }
}
