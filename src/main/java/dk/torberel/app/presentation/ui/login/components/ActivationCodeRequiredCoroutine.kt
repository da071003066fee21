/*
 * Clears the login view's loading state, then shows the activation-code-required prompt.
 */
package dk.torberel.app.presentation.ui.login.components

internal fun LoginComponentView.activationCodeRequiredCoroutine() {
    setLoading(false)
    showActivationCodeRequired()
}
