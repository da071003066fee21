/*
 * After a successful login, re-enables the login view through setEnabled(true).
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.loginSucceeded(){
    setEnabled(true)
}
