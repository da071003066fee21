/*
 * Ends the RSA key presence step by hiding the view's dialog.
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.rsaKeyPresenceHide(){
    hideDialog()
}
