/*
 * Shows folder names only when the call succeeded and the list is neither null nor empty;
 * otherwise nothing happens.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

fun FolderDetailsView.setPromulgatedInteractorAction(success: Boolean, data: List<String>?) {
    if (success && !data.isNullOrEmpty()) {
        showFolderNames(data)
    }
}
