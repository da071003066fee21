/*
 * Creates a mail folder when the interactor runs, using the input set beforehand and reporting to
 * output. With the ngdp flag, it resolves a mailbox id and creates the folder there. Otherwise it
 * passes the request to the other folder repository. Success is reported after a short pause, and
 * any thrown error becomes one onError call.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import delegates.propertyDelegate
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.repositories.FolderRepository
import dk.torberel.app.domain.repositories.NgdpFolderRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError
import kotlinx.coroutines.delay

class CreateFolderInteractorImpl
constructor(executor: Executor,
            private val torberelFoldersRepository: FolderRepository,
            private val ngdpFolderRepository: NgdpFolderRepository,
            private val userRoleRepository: UserRoleRepository) : BaseInteractor(executor), CreateFolderInteractor {

    override var output: CreateFolderInteractor.Output? by propertyDelegate()
    override var input: CreateFolderInteractor.Input? = null

    override suspend fun execute() {
        try {
            // If input was never set, execute does nothing and neither callback fires.
            input?.let { input ->
                if (input.ngdp) {
                    val name = input.folderRequest.name
                    // Only the ngdp path checks the name. A null name ends with a name-required
                    // error and no repository call.
                    if (name != null) {
                        val postIn: String
                        // Shared roles are fetched a second time for the mailbox-id match. So a
                        // user id that matches no role's userId costs two repository calls before
                        // the code falls back to the own mailbox.
                        if (input.folderRequest.userId != null) {
                            // match a shared role by user id, then by mailbox id, else use the own mailbox
                            postIn = userRoleRepository.getSharedUserRoles(true).find { it.userId == input.folderRequest.userId }?.mailboxId
                                ?: userRoleRepository.getSharedUserRoles(true).find { it.mailboxId == input.folderRequest.userId }?.mailboxId
                                        ?: userRoleRepository.getMailboxId()
                        } else {
                            postIn = userRoleRepository.getMailboxId()
                        }
                        // A missing parent folder id is sent as the literal SELECTION_ROOT.
                        ngdpFolderRepository.createFolder(postIn, input.folderRequest.parentFolderId ?: "SELECTION_ROOT", name)
                    } else {
                        output?.onError(ViewError(message = Translation.editFolder.folderNameNonEmpty))
                        // Returning here skips the delay and onSuccess, so the caller sees only
                        // the error.
                        return
                    }
                } else {
                    var req = input.folderRequest
                    if (req.parentFolderId == null) {
                        // The torberel repository receives "0" in place of a missing parent folder
                        // id.
                        req = req.copy(parentFolderId = "0")
                    }
                    torberelFoldersRepository.createFolder(req)
                }
                // Waits 200 ms before onSuccess. A failure from either create call skips this and
                // goes to the catch instead.
                delay(200)
                output?.onSuccess()
            }
        } catch (e: Throwable) {
            output?.onError(e.toViewError())
        }
    }
}
