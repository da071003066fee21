/*
 * Turns off the details view's loading state when run against a FolderDetailsView.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

class DeleteSuccessCoroutine : suspend FolderDetailsView.() -> Unit {

    override suspend fun invoke(view: FolderDetailsView) {
        view.setLoading(false)
    }
}
