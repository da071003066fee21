/*
 * Shows the given view error and leaves the loading state unchanged.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.local.ViewError

fun FolderDetailsView.setPromulgatedErrorAction(error: ViewError) {
    showError(error)
}
