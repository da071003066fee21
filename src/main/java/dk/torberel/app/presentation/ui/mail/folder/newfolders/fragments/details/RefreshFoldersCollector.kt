/*
 * Suspends while collecting the given folder state flow, sending each emitted state through a
 * RefreshFoldersEmitter bound to the presenter.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor.FolderState
import kotlinx.coroutines.flow.Flow

suspend fun refreshFoldersCollector(collect: Flow<FolderState>, presenter: FolderDetailsPresenter) {
    collect.collect(RefreshFoldersEmitter(presenter))
}
