/*
 * Renames or moves a folder, routing on the id's form. Ids that parse as an Int send a
 * FolderRequest carrying the input userId to FolderRepository. Any other id needs the
 * FolderExceptDelete permission before NgdpFolderRepository applies the change. Input and output
 * must be set before execute runs.
 */
package dk.torberel.app.mail.domain.interactors.folder.torberel

import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.FolderRequest
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.mailbox.MailboxAccess
import dk.torberel.app.domain.repositories.FolderRepository
import dk.torberel.app.domain.repositories.MailboxRepository
import dk.torberel.app.domain.repositories.NgdpFolderRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class EditFolderInteractorImpl(
    executor: Executor,
    private val torberelFoldersRepository: FolderRepository,
    private val ngdpFolderRepository: NgdpFolderRepository,
    private val userRoleRepository: UserRoleRepository,
    private val appStateManager: AppStateManager,
    private val mailboxRepository: MailboxRepository
) : BaseInteractor(executor), EditFolderInteractor {

    override var input: EditFolderInteractor.Input? = null
    override var output: EditFolderInteractor.Output? by PropertyDelegates.create()

    override suspend fun execute() {
        try {
            // A local copy is taken so the later reads all see one Input, even if the property is
            // reassigned meanwhile.
            val input = input ?: return
            val folderId = input.folderId ?: return
            // Ids recognised here go to the e-Boks repository, all others to NGDP
            if(folderId.toIntOrNull() != null){
                val folderToEditRequest = FolderRequest(
                    userId = input.userId,
                    parentFolderId = input.parentFolderId,
                    name = input.folderName
                )
                torberelFoldersRepository.editFolder(folderId, folderToEditRequest)
            } else {
                // userId is left null here because the mailbox id travels as its own mailboxId
                // argument.
                val folderToEditRequest = FolderRequest(
                        userId = null, name = input.folderName, parentFolderId = input.parentFolderId
                )
                // The id is resolved in order: input userId, then the impersonated user's id, then
                // the role repository's mailbox id. For example, with no input userId and no
                // impersonation, the mailbox id is used.
                val userId = input.userId
                    ?: appStateManager.state?.impersoniateUser?.userId
                    ?: userRoleRepository.getMailboxId()
                if (checkPermissions(userId)) {
                    ngdpFolderRepository.editFolder(mailboxId = userId, folderId = folderId, requestModel = folderToEditRequest)
                } else {
                    output?.onError(ViewError(Translation.error.errorTitle, Translation.error.noPermission))
                    // The early return stops the shared onSuccess call below from firing after the
                    // permission error.
                    return
                }
            }
            output?.onSuccess()
        }catch (throwable: Throwable){
            // Errors show the throwable's own message, or the generic message when it has none.
            output?.onError(ViewError(title =  Translation.error.genericTitle, message = throwable.message ?: Translation.error.genericMessage))
        }
    }

    private suspend fun checkPermissions(mailboxId: String): Boolean {
        val permissions = mailboxRepository.getPermissions(mailboxId)
        // Editing checks FolderExceptDelete, while deletion elsewhere checks FolderDelete.
        return permissions.contains(MailboxAccess.Permission.FolderExceptDelete)
    }
}
