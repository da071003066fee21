/*
 * On a mobile access loading failure, shows a default ViewError and leaves the loading state
 * untouched.
 */
package dk.torberel.app.presentation.ui.start.screens

import dk.torberel.app.domain.models.local.ViewError

suspend fun StartView.onMobileAccessLoadingError() {
    showError(ViewError())
}
