/*
 * Stops the loading indicator, then shows the ViewError, the same steps as loginDenied.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.local.ViewError

internal fun LoginComponentView.loginError(error: ViewError) {
        showLoading(false)
        showError(error)
    }
