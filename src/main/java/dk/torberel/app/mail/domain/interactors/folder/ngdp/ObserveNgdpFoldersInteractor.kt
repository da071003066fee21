/*
 * Streams a mailbox's folder list from the repository, using flowOn so the upstream work runs on
 * the IO dispatcher while collectors stay on their own dispatcher.
 */
package dk.torberel.app.mail.domain.interactors.folder.ngdp

import app.presentation.common.AppDispatchers
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.repositories.NgdpFolderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveNgdpFoldersInteractor(private val ngdpFolderRepository: NgdpFolderRepository, private val appDispatchers: AppDispatchers) {
    fun observeFoldersByMailbox(cached: Boolean, mailboxId: String?): Flow<List<NgdpFolder>> {
        return ngdpFolderRepository.getNgdpFoldersFlow(cached, mailboxId).flowOn(appDispatchers.ioDispatcher)
    }
}
