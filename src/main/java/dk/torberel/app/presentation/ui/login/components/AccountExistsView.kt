/*
 * A login view that can show whether an account exists and an error dialog built from a ViewError.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.local.ViewError

interface AccountExistsView : LoginView {
    fun showAccountExists(exists: Boolean)
    fun showErrorDialog(error: ViewError)
}
