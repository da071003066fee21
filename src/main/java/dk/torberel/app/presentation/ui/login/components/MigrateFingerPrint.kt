/*
 * Asks the login view to show the fingerprint migration prompt.
 */
package dk.torberel.app.presentation.ui.login.components

suspend fun LoginComponentView.migrateFingerPrint(){
    showMigrateFingerPrint()
}
