/*
 * Declares a callable backup operation emitting InteractorResult values as a Flow. By default
 * folder is null and backupType is INBOX.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderType
import kotlinx.coroutines.flow.Flow

interface FolderBackupInteractor {

    operator fun invoke(folder: Folder? = null, backupType: FolderType = FolderType.INBOX): Flow<InteractorResult<Unit>>
}
