/*
 * Clears the view's credential list by handing it an empty list.
 */
package dk.torberel.app.presentation.ui.home.screens

class EmptyWalletCredentialsAction {
    operator fun invoke(view: HomeView) {
        view.showCredentialIds(emptyList())
    }
}
