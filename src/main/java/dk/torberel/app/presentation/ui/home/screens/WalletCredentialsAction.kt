/*
 * Passes the credential ids fixed at construction to the view as given.
 */
package dk.torberel.app.presentation.ui.home.screens

class WalletCredentialsAction(private val credentialIds: List<String>) {
    operator fun invoke(view: HomeView) {
        view.showCredentialIds(credentialIds)
    }
}
