/*
 * On a denied login, clears loading, then shows the supplied ViewError.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.torberel.app.domain.models.local.ViewError

suspend fun StartView.onLoginDenied(error: ViewError) {
    setLoading(false)
    showError(error)
}
