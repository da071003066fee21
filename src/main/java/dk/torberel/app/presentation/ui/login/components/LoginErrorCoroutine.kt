/*
 * Clears loading, then passes the error to showLoginError, the same steps the denied case takes.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.local.ViewError

internal fun LoginComponentView.loginErrorCoroutine(error:ViewError) {
    setLoading(false)
    showLoginError(error)
}
