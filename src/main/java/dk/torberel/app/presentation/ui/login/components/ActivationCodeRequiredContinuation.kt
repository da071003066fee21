/*
 * Hides the loading indicator, then shows the activation code input.
 */
package dk.torberel.app.presentation.ui.login.components

fun LoginComponentView.activationCodeRequired()
{
    showLoading(false)
    showActivationCodeInput()
}
