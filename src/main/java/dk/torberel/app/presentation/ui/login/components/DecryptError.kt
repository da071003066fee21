/*
 * On a decrypt failure, disables the login view and then shows the decrypt error.
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.decryptError(){
    setEnabled(false)
    showDecryptError()
}
