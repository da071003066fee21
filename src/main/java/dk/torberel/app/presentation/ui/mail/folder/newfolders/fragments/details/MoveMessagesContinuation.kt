/*
 * Switches the view into its loading state when a move starts.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

class MoveMessagesContinuation {
    fun run(view: FolderDetailsView) {
        view.setLoading(true)
    }

}
