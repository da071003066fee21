/*
 * Turns off the loading state first, then shows the given error on the view.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.local.ViewError

suspend fun FolderDetailsView.showErrorSuspend(error: ViewError) {
    setLoading(loading = false)
    showError(error = error)
}
