/*
 * After a fingerprint is confirmed, re-enables the login view through setEnabled(true).
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.fingerPrintConfirmed(){
    setEnabled(true)
}
