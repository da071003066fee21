/*
 * Forwards dismissal of the RSA key presence check to the view's dismissRsaKeyPresence.
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.rsaKeyPresenceDismiss(){
    dismissRsaKeyPresence()
}
