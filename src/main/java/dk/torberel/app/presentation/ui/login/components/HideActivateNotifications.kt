/*
 * Closes the activate-notifications prompt by calling the view's hideDialog.
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.hideActivateNotifications(){
    hideDialog()
}
