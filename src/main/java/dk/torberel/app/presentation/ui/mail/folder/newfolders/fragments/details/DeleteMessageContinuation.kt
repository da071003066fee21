/*
 * Switches the folder details view into its loading state when run.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

class DeleteMessageContinuation{
    fun run(view: FolderDetailsView) {
        view.setLoading(true)
    }
}
