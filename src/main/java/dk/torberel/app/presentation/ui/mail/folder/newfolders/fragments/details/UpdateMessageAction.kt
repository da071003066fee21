/*
 * Only switches the folder details view into its loading state.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

fun FolderDetailsView.updateMessageAction() {
    setLoading(true)
}
