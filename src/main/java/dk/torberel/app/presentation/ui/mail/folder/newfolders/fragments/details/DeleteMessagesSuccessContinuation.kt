/*
 * Clears the view's loading state once messages have been deleted.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

class DeleteMessagesSuccessContinuation {
    fun run(view: FolderDetailsView) {
        view.setLoading(false)
    }

}
