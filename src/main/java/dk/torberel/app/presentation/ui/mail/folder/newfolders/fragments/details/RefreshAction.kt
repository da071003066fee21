/*
 * Only switches the folder details view into its loading state; nothing else runs here.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

fun FolderDetailsView.refreshAction() {
    setLoading(true)
}
