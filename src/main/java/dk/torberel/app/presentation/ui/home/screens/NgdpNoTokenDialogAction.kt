/*
 * Asks the given view to show its retry option and does nothing else.
 */
package dk.torberel.app.presentation.ui.home.screens

class NgdpNoTokenDialogAction {
    operator fun invoke(view: HomeView) {
        view.showRetry()
    }
}
