/*
 * Selects a folder through the folder manager, as a cold flow that emits one success or one error
 * result. Without a given folder, it waits for the first system-folder state and picks the first
 * matching folder of the requested type. If none matches, the flow completes without emitting.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import app.presentation.common.toViewError
import logging.Logger
import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.managers.FolderManager
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Implementation of [FolderBackupInteractor].
 *
 * @see FolderBackupInteractor
 */
class OpenFolderInteractorImpl(
    private val uiManager: FolderManager,
    private val getFoldersInteractor: GetFoldersInteractor
) : FolderBackupInteractor {

    override operator fun invoke(folder: Folder?, backupType: FolderType): Flow<InteractorResult<Unit>> =
        flow {
            try {
                // A null resolution selects nothing and emits nothing, so collectors see an empty
                // flow.
                resolveFolderToOpen(folder, backupType)?.let { folderToOpen ->
                    uiManager.selectFolder(folderToOpen)

                    emit(InteractorResult.Success(Unit))
                }
            } catch (throwable: Throwable) {
                // Failures from the lookup or the selection are logged and emitted as a view error
                // rather than thrown.
                Logger.error(throwable)
                emit(InteractorResult.Error(throwable.toViewError()))
            }
        }

    // Without an explicit folder, falls back to the first e-Boks folder of the given type.
    private suspend fun resolveFolderToOpen(folder: Folder?, backupType: FolderType): Folder? {
        // The folder list is only fetched when the caller passes no folder.
        return folder ?: getFoldersAsync().firstOrNull {
            it is TorberelFolder && it.folderType == backupType
        }
    }

    private suspend fun getFoldersAsync(): List<Folder> {
        // Skips other states and suspends until a SystemFolders state arrives; first() then stops
        // collecting upstream.
        val folders = getFoldersInteractor()
            .filterIsInstance<GetFoldersInteractor.FolderState.SystemFolders>()
            .first()
        return folders.folders
    }
}
