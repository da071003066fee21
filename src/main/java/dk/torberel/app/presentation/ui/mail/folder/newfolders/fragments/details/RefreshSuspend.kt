/*
 * Only switches the view into its loading state and fetches nothing.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

suspend fun FolderDetailsView.refreshSuspend() {
    setLoading(loading = true)
}
