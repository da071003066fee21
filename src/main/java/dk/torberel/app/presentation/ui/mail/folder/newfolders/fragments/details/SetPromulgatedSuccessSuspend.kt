/*
 * Marks the given ids as promulgated only when the call succeeded and the id list is not empty.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

suspend fun FolderDetailsView.setPromulgatedSuccessSuspend(success: Boolean, idList: List<String>?) {
    if (success && !idList.isNullOrEmpty()) setPromulgatedMessages(ids = idList)
}
