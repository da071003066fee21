/*
 * Passes each folder result from a flow to the presenter: a failure goes to its error handler, and
 * loaded folder lists go to its folder handler.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor
import kotlinx.coroutines.flow.FlowCollector

class FolderListCollector(
    private val presenter: FolderDetailsPresenter
) : FlowCollector<GetFoldersInteractor.FolderResult> {
    override suspend fun emit(value: GetFoldersInteractor.FolderResult) {
        // FoldersFailed still carries a folder list, so it goes to handleFolders just like
        // FoldersLoaded. A result that matches none of the three checks is dropped.
        if (value is GetFoldersInteractor.FolderResult.FolderFailure) presenter.handleError(
            value = value.error
        ) else if (value is GetFoldersInteractor.FolderResult.FoldersLoaded) presenter.handleFolders(
            value = value.folders
        ) else if (value is GetFoldersInteractor.FolderResult.FoldersFailed) presenter.handleFolders(value = value.folders)
    }
}
