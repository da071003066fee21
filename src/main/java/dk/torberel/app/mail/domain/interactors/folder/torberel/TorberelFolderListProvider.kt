/*
 * Passes the cached flag and optional user id unchanged to FolderRepository and returns its
 * folder-list Flow without transforming it.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.repositories.FolderRepository
import kotlinx.coroutines.flow.Flow

class TorberelFolderListProvider(
    private val foldersRepository: FolderRepository
) {

    fun observeFolders(cached: Boolean, userId: Int?): Flow<List<TorberelFolder>> {
        return foldersRepository.getFolders(cached, userId)
    }
}
