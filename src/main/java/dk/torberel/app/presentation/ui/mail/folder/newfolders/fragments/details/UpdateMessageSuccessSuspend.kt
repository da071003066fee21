/*
 * Only switches the view into its loading state, the same as updateMessageSuspend.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

suspend fun FolderDetailsView.updateMessageSuccessSuspend() {
    setLoading(loading = true)
}
