/*
 * On a login error, clears loading and shows the given ViewError, the same steps as onLoginDenied.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.torberel.app.domain.models.local.ViewError

suspend fun StartView.onLoginError(error: ViewError) {
    setLoading(false)
    showError(error)
}
