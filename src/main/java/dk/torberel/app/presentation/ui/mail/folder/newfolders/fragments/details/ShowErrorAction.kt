/*
 * Stops loading first, then shows the given view error.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.local.ViewError

fun FolderDetailsView.showErrorAction(error: ViewError) {
    setLoading(false)
    showError(error)
}
