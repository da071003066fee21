/*
 * Forwards each folder state from the flow to the presenter: a folder list goes to showFolders,
 * while system folders and error states both go to showFoldersError.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor.FolderState
import kotlinx.coroutines.flow.FlowCollector

class RefreshFoldersEmitter(private val presenter: FolderDetailsPresenter): FlowCollector<FolderState> {

    override suspend fun emit(value: FolderState) {
        // States are handled one at a time, in emission order, because the flow waits for emit to
        // return before sending the next one.
        when(value) {
            is FolderState.FolderList -> {
                presenter.showFolders(value.folders)
            }
            is FolderState.SystemFolders -> {
                presenter.showFoldersError(value.folders)
            }
            is FolderState.ErrorState -> {
                presenter.showFoldersError(value.error)
            }
        }
    }
}
