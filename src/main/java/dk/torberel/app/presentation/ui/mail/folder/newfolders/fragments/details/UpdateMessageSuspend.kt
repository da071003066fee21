/*
 * Only switches the view into its loading state and changes nothing else.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

suspend fun FolderDetailsView.updateMessageSuspend() {
    setLoading(loading = true)
}
