/*
 * Shows a view error on the view without changing its loading state.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.local.ViewError

suspend fun FolderDetailsView.setPromulgatedErrorSuspend(viewError: ViewError) {
    showError(error = viewError)
}
