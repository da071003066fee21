/*
 * Loads one folder of the current user's mailbox and wraps it in a tree node whose children are
 * its direct subfolders, either once (invoke) or as a stream (observe). Both paths get the mailbox
 * id first, fetch the folder with it, then add subfolders fetched by folder id alone.
 */
package dk.torberel.app.mail.domain.interactors.folder.ngdp

import app.presentation.common.TreeNode
import logging.Logger
import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.interactors.wrapInteractorResult
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.repositories.NgdpFolderRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetNgdpFoldersByIdInteractor(private val ngdpFolderRepository: NgdpFolderRepository,
                                   private val userRoleRepository: UserRoleRepository) {
    suspend operator fun invoke(cached: Boolean, folderId: String?): InteractorResult<TreeNode<NgdpFolder>> {
        return wrapInteractorResult {
            val mailboxId = userRoleRepository.getMailboxId()
            // A null folderId skips the lookup, so it ends in the not-found branch below.
            val folder = folderId?.let { ngdpFolderRepository.getNgdpFolderById(cached, mailboxId, it) }
            if(folder!=null){
                val f = TreeNode(folder)
                // suck in the children
                for (child in ngdpFolderRepository.fetchSubFolders(folderId)) {
                    f.addChild(TreeNode(child))
                }
                return@wrapInteractorResult f
            }
            else {
                val e = RuntimeException("Folder with id $folderId not found")
                // The error is logged here, then thrown inside the wrapInteractorResult block.
                Logger.instance.error(e)
                throw e
            }
        }
    }

    fun observe(cached: Boolean, folderId: String): Flow<TreeNode<NgdpFolder>> {
        // The mailbox id is read once; flatMapLatest then switches to the folder flow for that
        // mailbox.
        return flow<String> {
            emit(userRoleRepository.getMailboxId())
        }.flatMapLatest { mailboxId->
            ngdpFolderRepository.getNgdpFolderByIdFlow(cached, mailboxId, folderId)
        }.map { folder->
            val f = TreeNode(folder)
            // suck in the children
            for (child in ngdpFolderRepository.fetchSubFolders(folderId)) {
                f.addChild(TreeNode(child))
            }
            f
        }
    }
}
