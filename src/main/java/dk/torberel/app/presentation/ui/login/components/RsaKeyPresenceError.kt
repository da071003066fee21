/*
 * Shows an RSA key presence failure by passing the given ViewError to showError.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.local.ViewError

suspend fun LoginComponentView.rsaKeyPresenceError(error: ViewError){
    showError(error)
}
