/*
 * A denied login turns off the loading indicator before showing the error.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.local.ViewError

internal fun LoginComponentView.loginDenied(error: ViewError) {
        showLoading(false)
        showError(error)
    }
