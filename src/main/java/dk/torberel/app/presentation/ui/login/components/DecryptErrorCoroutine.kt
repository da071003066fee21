/*
 * Clears the login view's loading state, then shows the decrypt error message.
 */
package dk.torberel.app.presentation.ui.login.components

internal fun LoginComponentView.decryptErrorCoroutine() {
    setLoading(false)
    showDecryptErrorMessage()
}
