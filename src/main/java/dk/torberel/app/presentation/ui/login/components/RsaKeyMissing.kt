/*
 * When the RSA key is missing, disables the login view through setEnabled(false).
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.rsaKeyMissing(){
    setEnabled(false)
}
