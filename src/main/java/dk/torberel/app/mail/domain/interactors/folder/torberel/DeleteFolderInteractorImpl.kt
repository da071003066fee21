/*
 * Deletes a mail folder, choosing the backend by the form of its id. Ids that parse as an Int go
 * straight to the FolderRepository with no permission check. Any other id needs the FolderDelete
 * permission on the resolved mailbox before NgdpFolderRepository deletes it. Callers must call
 * setInput and setOutput before execute. Without input, execute returns with no callback at all.
 * Anything thrown inside is caught and reported through onError after toViewError converts it.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.mailbox.MailboxAccess
import dk.torberel.app.domain.repositories.FolderRepository
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.domain.repositories.NgdpFolderRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class DeleteFolderInteractorImpl(
    executor: Executor,
    private val torberelFoldersRepository: FolderRepository,
    private val ngdpFolderRepository: NgdpFolderRepository,
    private val userRoleRepository: UserRoleRepository,
    private val mailboxRepository: MailboxRepository
) : BaseInteractor(executor), DeleteFolderInteractor {

    private var input: DeleteFolderInteractor.Input? = null
    override fun setInput(input: DeleteFolderInteractor.Input) { this.input = input }

    private var output: DeleteFolderInteractor.DeleteFolderOutput? = null
    override fun setOutput(output: DeleteFolderInteractor.DeleteFolderOutput) { this.output = output }

    override suspend fun execute() {
        try {
            input ?: return
            val folderId = input?.folderId ?: return
            // Ids recognised here go to the e-Boks repository, all others to NGDP
            if(folderId.toIntOrNull() != null){
                deleteTorberelFolder(folderId)
                // onSuccess is reached only if deleteFolder returns normally; a thrown error skips
                // to the catch block instead.
                output?.onSuccess()
            } else {
                handleNgdp(folderId)
            }
        }catch (throwable: Throwable){
            output?.onError(toViewError(throwable))
        }
    }

    private suspend fun deleteTorberelFolder(folderId: String){
        torberelFoldersRepository.deleteFolder(folderId)
    }

    private suspend fun handleNgdp(folderId: String){
        // An explicit userId in the input wins; otherwise the mailbox id from the role repository
        // is used, and that id is also passed to the delete call.
        val userId = input?.userId ?: userRoleRepository.getMailboxId()
        val permissions = mailboxRepository.getPermissions(userId)
        // A missing permission is reported as a noPermission ViewError rather than thrown, so
        // nothing is deleted and the generic catch path is not used.
        if(permissions.contains(MailboxAccess.Permission.FolderDelete)){
            ngdpFolderRepository.deleteFolder(userId, folderId)
            output?.onSuccess()
        } else {
            output?.onError(ViewError(Translation.error.errorTitle, Translation.error.noPermission))
        }
    }
}
