/*
 * Combines folder lists from two sources, torberel and ngdp, into one stream of FolderState
 * values. invoke builds one flow for each enabled source and merges them, so emissions from the
 * two sources interleave in whatever order they arrive. On each update, each source flow splits
 * its folders into system folders and ordinary folders and emits the two lists as separate states.
 * Failures become ErrorState through toViewError.
 */
package dk.torberel.app.mail.domain.interactors.folder

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.domain.models.folder.isSystemFolder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.mail.domain.interactors.folder.torberel.TorberelFolderListProvider
import dk.torberel.app.mail.domain.interactors.folder.ngdp.ObserveNgdpFoldersInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

class GetFoldersInteractor(
    private val getTorberelFoldersInteractor: TorberelFolderListProvider,
    private val getNgdpFoldersInteractor: ObserveNgdpFoldersInteractor,
    private val userRoleRepository: UserRoleRepository
) {
    /**
     * Consumers receive SystemFolders and FolderList as separate states, once per source update,
     * and must join them themselves.
     */
    sealed class FolderState() {
        class ErrorState(val error: ViewError) : FolderState()
        class SystemFolders(val folders: List<Folder>) : FolderState()
        class FolderList(val folders: List<Folder>) : FolderState()
    }

    operator fun invoke(
        cached: Boolean = true,
        pickerMode: FolderMode = FolderMode.NORMAL,
        userId: String? = null,
        loadTorberel: Boolean = true,
        loadNgdp: Boolean = true
    ): Flow<FolderState> {
        // A userId that is not numeric reaches the torberel provider as null, the same as passing no
        // userId.
        val torberelFlow: Flow<FolderState> = if (loadTorberel) loadTorberel(
            cached,
            userId?.toIntOrNull(),
            pickerMode
        ) else flowOf()
        // Without a user id the mailbox id comes from the user role repository
        val ngdpFlow: Flow<FolderState> = if (loadNgdp) flow { emit(userId ?: userRoleRepository.getMailboxId()) }.flatMapLatest {
            // The outer flow emits once, so flatMapLatest just switches to the ngdp flow for that
            // mailbox; an exception from getMailboxId is not caught by loadNgdpFlow's catch and
            // ends the merged flow.
            loadNgdpFlow(cached, it)
        } else flowOf()

        // merge collects both flows concurrently; with both sources disabled it completes without
        // emitting.
        return merge(torberelFlow, ngdpFlow)
    }

    private fun loadTorberel(cached: Boolean, userId:Int?, pickerMode: FolderMode): Flow<FolderState> {
        val torberelFoldersFlow = getTorberelFoldersInteractor.observeFolders(cached, userId)
        return flow {
            torberelFoldersFlow.collect {
                // The try covers one update only, so a failure while sorting becomes an ErrorState
                // and collection goes on with the next update; errors thrown by the provider flow
                // itself are not caught here.
                try {
                    val systemFolders = ArrayList<TorberelFolder>()
                    val folders = ArrayList<TorberelFolder>()
                    // In SELECT mode only INBOX counts as a system folder, e.g. [INBOX, SENT,
                    // FOLDER A] yields SystemFolders [INBOX] and FolderList [A].
                    if (pickerMode == FolderMode.SELECT) {
                        for (folder in it) {
                            if (folder.folderType == FolderType.FOLDER)
                                folders.add(folder)
                            if (folder.folderType == FolderType.INBOX)
                                // Inserting at index 0 puts the inbox first; with several inbox
                                // entries, the last one seen ends up first.
                                systemFolders.add(0, folder)
                        }
                        this.emit(FolderState.SystemFolders(systemFolders))
                        this.emit(FolderState.FolderList(folders))
                    }
                    else {
                        for (folder in it) {
                            // A folder whose folderType is null lands in neither list.
                            if (folder.folderType?.isSystemFolder() == true)
                                systemFolders.add(folder)
                            if (folder.folderType == FolderType.FOLDER)
                                folders.add(folder)
                        }
                        this.emit(FolderState.SystemFolders(systemFolders))
                        this.emit(FolderState.FolderList(folders))
                    }
                } catch (e: Throwable) {
                    this.emit(FolderState.ErrorState(e.toViewError()))
                }
            }
        }
    }

    private fun loadNgdpFlow(cached: Boolean, mailboxId: String): Flow<FolderState> {
        val ngdpFolderFlow = getNgdpFoldersInteractor.observeFoldersByMailbox(cached, mailboxId)

        // The catch after this builder turns the first provider error into one ErrorState and then
        // ends the flow, unlike the torberel path, which keeps collecting.
        return flow {
            ngdpFolderFlow.collect { ngdpFolders ->
                val systemFolders = ArrayList<Folder>()
                val folders = ArrayList<Folder>()

                // Every ngdp folder lands in exactly one list; the inbox moves to the front and
                // the rest keep provider order.
                for (ngdpFolder in ngdpFolders) {
                    if (ngdpFolder.isSystemFolder()) {
                        if (ngdpFolder.isInboxFolder()) {
                            systemFolders.add(0, ngdpFolder)
                        } else {
                            systemFolders.add(ngdpFolder)
                        }
                    } else {
                        folders.add(ngdpFolder)
                    }
                }
                // This source emits FolderList before SystemFolders, the reverse of the torberel
                // order.
                this.emit(FolderState.FolderList(folders))
                this.emit(FolderState.SystemFolders(systemFolders))
            }
        }.catch { this.emit(FolderState.ErrorState(it.toViewError())) }
    }
}
