/*
 * Starts the RSA key presence step by showing the view's dialog.
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.rsaKeyPresenceShow(){
    showDialog()
}
