/*
 * Clears loading, then shows the denial error through the shared showLoginError path.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.local.ViewError

internal fun LoginComponentView.loginDeniedCoroutine(error:ViewError) {
    setLoading(false)
    showLoginError(error)
}
