/*
 * Only calls showRegistrations on the login view and takes no data.
 */
package dk.torberel.app.presentation.ui.login.components

internal fun LoginComponentView.registrationsLoadedCoroutine() {
    showRegistrations()
}
