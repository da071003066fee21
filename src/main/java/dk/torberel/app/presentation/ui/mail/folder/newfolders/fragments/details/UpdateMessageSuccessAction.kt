/*
 * Sets the view's loading state to true and does nothing else.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

fun FolderDetailsView.updateMessageSuccessAction() {
    setLoading(true)
}
