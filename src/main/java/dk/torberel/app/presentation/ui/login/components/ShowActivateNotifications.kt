/*
 * Shows the activate-notifications prompt through the view's showDialog.
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.showActivateNotifications(){
    showDialog()
}
