/*
 * Shows the registrations on the view by delegating to showRegistrations.
 */
package dk.torberel.app.presentation.ui.login.components

fun LoginComponentView.registrationsLoaded()
{
    showRegistrations()
}
