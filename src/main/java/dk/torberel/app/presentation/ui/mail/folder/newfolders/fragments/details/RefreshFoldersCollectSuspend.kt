/*
 * Collects the folder result flow through a FolderListCollector and suspends until the flow
 * completes, so every result reaches the presenter.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor
import kotlinx.coroutines.flow.Flow

suspend fun Flow<GetFoldersInteractor.FolderResult>.refreshFoldersCollectSuspend(presenter: FolderDetailsPresenter) {
    collect(collector = FolderListCollector(presenter = presenter))
}
